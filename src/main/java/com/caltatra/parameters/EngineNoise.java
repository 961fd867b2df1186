/*
 * Defines a one-byte engine noise parameter shown in volts, converting raw counts at 51 per volt
 * in both directions.
 */
package com.caltatra.parameters;

public class EngineNoise extends BaseParameter{
	
	public EngineNoise(int deviceVersion) {
		super(deviceVersion);

		size = "UBYTE";
		color = "0 0 0";
		name = "Engine noise";
		shortName = "EngineNoise";
		group = "main_group";
		longTick = 20;
		shortTick = 0;
		precision = 1;
		unit = "V";
		SetMinValue(0);
		SetMaxValue(380);
	}

	@Override
	public void CalculateValue() {
		// Raw 102 gives 2.0 V, and raw 255 gives 5.0 V.
		fValue = iValue/51.0f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// The product is truncated, so 1.5 V gives 76.5 and returns 76.
		return (int)(value*51f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return val / 51.0f;
	}

}

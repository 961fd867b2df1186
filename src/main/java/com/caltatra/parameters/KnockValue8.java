/*
 * Defines a one-byte knock value parameter in volts, converting raw counts at 51 per volt both
 * ways.
 */
package com.caltatra.parameters;

public class KnockValue8 extends BaseParameter{
	
	public KnockValue8(int deviceVersion) {
		super(deviceVersion);
        
		size = "UBYTE";
		color = "0 0 0";
		name = "Knock value";
		shortName = "KnockValue8";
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
		// Raw 153 gives 3.0 V.
		fValue = iValue/51.0f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// The product is truncated, so 0.9 V gives about 45.9 and returns 45.
		return (int)(value*51f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return val / 51.0f;
	}

}

/*
 * Defines a one-byte knock level parameter in volts, converting raw counts at 51 per volt in both
 * directions.
 */
package com.caltatra.parameters;

public class KnockLevel8 extends BaseParameter{

	public KnockLevel8(int deviceVersion) {
		super(deviceVersion);
        
		size = "UBYTE";
		color = "0 0 0";
		name = "Knock level";
		shortName = "KnockLevel8";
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
		// Raw 51 gives 1.0 V.
		fValue = iValue/51.0f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// 2.5 V gives 127.5, which truncates to 127.
		return (int)(value*51f);
	}
	
	@Override
	public float CalculateValue(int value) {
		return value / 51.0f;
	}

}

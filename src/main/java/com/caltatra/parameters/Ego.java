/*
 * Defines a one-byte lambda voltage parameter whose raw counts convert to volts at 51 counts per
 * volt, and back again.
 */
package com.caltatra.parameters;

public class Ego extends BaseParameter{
	
	public Ego(int deviceVersion){
		super(deviceVersion);
		
		size = "UBYTE";
		color = "0 0 0";
		name = "Lambda voltage";
		shortName = "Ego";
		group = "main_group";
		longTick = 1;
		shortTick = 1;
		precision = 1;
		unit = "V";
		SetMinValue(0);
		SetMaxValue(5);
		SetUserMaxValue(1);

	}

	@Override
	public void CalculateValue() {
		// Raw 255 gives 5.0 V, and raw 102 gives 2.0 V.
		fValue = iValue/51.0f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// The cast truncates, so 0.45 V gives 22.95 and returns 22.
		return (int)(value*51f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return val / 51.0f;
	}

}

/*
 * Defines a two-byte injection time parameter in milliseconds, stored at 250 counts per ms and
 * converted both ways.
 */
package com.caltatra.parameters;

public class Inj extends BaseParameter{
	
	public Inj(int deviceVersion) {
		super(deviceVersion);
		size = "UWORD";
		color = "0 0 0";
		name = "Injection time";
		shortName = "Inj";
		group = "main_group";
		longTick = 5;
		shortTick = 5;
		precision = 2;
		unit = "ms";
		SetMinValue(0);
		SetMaxValue(25);
	}

	@Override
	public void CalculateValue() {
		// Raw 1000 gives 4.0 ms.
		fValue = (float)iValue/250f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// The product is truncated, so 2.345 ms gives about 586.25 and returns 586.
		return (int)(value*250f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return val / 250.0f;
	}

}

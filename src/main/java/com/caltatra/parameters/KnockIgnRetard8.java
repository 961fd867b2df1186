/*
 * Defines a one-byte knock ignition retard parameter in degrees, stored at four counts per degree,
 * which gives 0.25° steps.
 */
package com.caltatra.parameters;

public class KnockIgnRetard8 extends BaseParameter{
	
	public KnockIgnRetard8(int deviceVersion) {
		super(deviceVersion);

		size = "UBYTE";
		limit = 120;
		color = "0 0 0";
		name = "Knock ignition retard";
		shortName = "KnockIgnRetard8";
		group = "main_group";
		longTick = 1;
		shortTick = 0.2f;
		precision = 2;
		unit = "°";
		SetMinValue(0);
		SetMaxValue(120);
	}

	@Override
	public void CalculateValue() {
		// Raw 10 gives 2.5°.
		fValue = (float)iValue/4f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// The product is truncated, so 1.3° gives 5.2 and returns 5.
		return (int)(value*4f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return val / 4.0f;
	}

}

/*
 * Defines a one-byte lambda target parameter stored in hundredths, so raw 100 means lambda 1.00.
 */
package com.caltatra.parameters;

public class LambdaTarget extends BaseParameter{
	
	public LambdaTarget(int deviceVersion) {
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "Lambda target";
		shortName = "LambdaTarget";
		group = "main_group";
		longTick = 0.5f;
		shortTick = 0.2f;
		precision = 2;
		unit = "";
		SetMinValue(0);
		SetMaxValue(255);
	}

	@Override
	public void CalculateValue() {
		// Raw 87 gives 0.87.
		fValue = iValue/100.0f;
	}
	
	@Override
	public int CalculateBack(float value) {
		// The product is truncated, so 0.855 gives 85.5 and returns 85.
		return (int)(value*100f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return val / 100.0f;
	}

}

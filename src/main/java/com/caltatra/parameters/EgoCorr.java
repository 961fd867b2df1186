/*
 * Defines a one-byte EGO fuel correction parameter stored with an offset of 128, so raw 128 means
 * zero correction.
 */
package com.caltatra.parameters;

public class EgoCorr extends BaseParameter{
	
	public EgoCorr(int deviceVersion){
		super(deviceVersion);
		
		size = "UBYTE";
		color = "0 0 0";
		name = "EGO fuel correction";
		shortName = "EgoCorr";
		group = "main_group";
		longTick = 16;
		shortTick = 8;
		precision = 0;
		unit = "--";
		SetMinValue(0);
		SetMaxValue(255);

	}

	@Override
	public void CalculateValue() {
		// Raw 140 gives 12, and raw 100 gives -28.
		fValue = (float)(iValue-128);
	}
	
	@Override
	public int CalculateBack(float value) {
		// Adds the offset back, so -5.5 gives 122.5, which truncates to 122.
		return (int)(value+128f);
	}
	
	@Override
	public float CalculateValue( int val ) {
		return (float)(val-128);
	}


}

/*
 * Describes an unsigned one-byte battery voltage at 12.8 counts per volt, so raw 128 reads 10.0 V
 * and 12.0 V converts back to 153.6, truncated to 153.
 */
package com.caltatra.parameters;

public class Batt extends BaseParameter 
{

	public Batt(int deviceVersion) {
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Battery voltage";
		shortName 		= "Batt";
		group 			= "main_group";
		longTick 		= 1.0f;
		shortTick 		= 0.0f;
		precision 		= 1;
		unit 			= "V"; 
		SetMinValue(7.0f);
		SetMaxValue(20.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue/12.8f;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int)(fValue * 12.8f);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return value/12.8f;
	}
}

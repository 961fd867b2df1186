/*
 * Describes a two-byte input voltage scaled at 204.6 counts per volt, so raw 1023 reads 5.0 V and
 * 2.5 V converts back to 511.5, truncated to 511.
 */
package com.caltatra.parameters;

public class AnalogIn extends BaseParameter 
{

	public AnalogIn(int deviceVersion) {
		super(deviceVersion);
		
		size 			= "UWORD";
		color 			= "0 0 0";
		name 			= "Analog IN";
		shortName 		= "AnalogIn";
		group 			= "main_group";
		longTick 		= 1.0f;
		shortTick 		= 0.5f;
		precision 		= 2;
		unit 			= "V"; 
		SetMinValue(0.0f);
		SetMaxValue(5.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue/204.6f;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int)(fValue * 204.6f);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return value/204.6f;
	}
	
}

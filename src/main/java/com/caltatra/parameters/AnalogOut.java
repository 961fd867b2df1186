/*
 * Maps a one-byte output value linearly onto 0–5 V: raw 255 reads 5.0 V, raw 128 reads about 2.51
 * V, and 2.5 V converts back to 127.5, truncated to 127.
 */
package com.caltatra.parameters;

public class AnalogOut extends BaseParameter 
{

	public AnalogOut(int deviceVersion) {
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Analog OUT";
		shortName 		= "AnalogOut";
		group 			= "main_group";
		longTick 		= 1.0f;
		shortTick 		= 0.0f;
		precision 		= 1;
		unit 			= "V"; 
		SetMinValue(0.0f);
		SetMaxValue(5.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = (iValue * 5.0f) / 255.0f;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int)((fValue * 255.0f) / 5.0f);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return (value * 5.0f) / 255.0f;
	}
	
}

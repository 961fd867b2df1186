/*
 * Describes a one-byte dwell time at 15.625 counts per millisecond, so raw 156 reads 9.984 ms and
 * 10 ms converts back to 156.25, truncated to 156.
 */
package com.caltatra.parameters;

public class DwellTime8 extends BaseParameter 
{
	public DwellTime8(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		// SetMaxValue below replaces this limit with the maximum, so limit ends as 300.
		limit 			= 300;
		color 			= "0 0 0";
		name 			= "Dwell time";
		shortName 		= "DwellTime8";
		group 			= "main_group";
		longTick 		= 20.0f;
		shortTick 		= 0.0f;
		precision 		= 1;
		unit 			= "ms"; 
		SetMinValue(0.0f);
		SetMaxValue(300.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue/15.625f;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int)(fValue * 15.625f);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return value/15.625f;
	}
}

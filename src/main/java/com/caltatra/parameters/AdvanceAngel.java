/*
 * Describes a signed two-byte ignition angle in quarter-degree steps; for example, raw 50 reads
 * 12.5° and 12.5° converts back to 50.
 */
package com.caltatra.parameters;

public class AdvanceAngel extends BaseParameter
{

	public AdvanceAngel(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "SWORD";
		// SetMaxValue below replaces this limit with the maximum, so limit ends as 24.
		limit 			= 10000;
		color 			= "0 0 0";
		name 			= "Ignition angle";
		shortName 		= "AdvanceAngel";
		group 			= "main_group";
		longTick 		= 1.0f;
		shortTick 		= 0.2f;
		precision 		= 2;
		unit 			= "°"; 
		SetMinValue(6.0f);
		SetMaxValue(24.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue/4.0f;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int) (fValue * 4.0f);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return value/4.0f;
	}
	
}

/*
 * Describes another unsigned one-byte debug value, shown as its raw count over 0–255 with the
 * inherited identity conversions.
 */
package com.caltatra.parameters;

public class Debug28 extends BaseParameter
{

	public Debug28(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "debug28";
		shortName 		= "Debug28";
		group 			= "main_group";
		longTick 		= 15.0f;
		shortTick 		= 5.0f;
		precision 		= 0;
		unit 			= "RPM"; 
		SetMinValue(0.0f);
		SetMaxValue(255.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

/*
 * Describes an unsigned one-byte debug value shown as its raw count over 0–255, using the
 * inherited identity conversions.
 */
package com.caltatra.parameters;

public class Debug18 extends BaseParameter
{

	public Debug18(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Debug 1 U8";
		shortName 		= "Debug18";
		group 			= "main_group";
		longTick 		= 1000.0f;
		shortTick 		= 200.0f;
		precision 		= 0;
		unit 			= ""; 
		SetMinValue(0.0f);
		SetMaxValue(255.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

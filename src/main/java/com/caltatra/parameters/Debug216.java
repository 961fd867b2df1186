/*
 * Describes a second unsigned two-byte debug value, shown as its raw count over 0–65535 with the
 * inherited identity conversions.
 */
package com.caltatra.parameters;

public class Debug216 extends BaseParameter
{

	public Debug216(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UWORD";
		color 			= "0 0 0";
		name 			= "Debug 2 U16";
		shortName 		= "Debug216";
		group 			= "main_group";
		longTick 		= 1000.0f;
		shortTick 		= 200.0f;
		precision 		= 0;
		unit 			= ""; 
		SetMinValue(0.0f);
		SetMaxValue(65535.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

/*
 * Describes a one-byte correction shown in whole percent and offset by 40, so raw 40 reads 0 and
 * raw 0 reads -40.
 */
package com.caltatra.parameters;

public class AirTempCorrection extends BaseParameter
{

	public AirTempCorrection(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Air temp correction";
		shortName 		= "AirTempCorrection";
		group 			= "main_group";
		longTick 		= 10.0f;
		shortTick 		= 2.0f;
		precision 		= 0;
		unit 			= "%"; 
		SetMinValue(-40);
		SetMaxValue(0);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue - 40;
	}
}

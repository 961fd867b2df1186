/*
 * Describes an unsigned two-byte duty cycle shown unscaled in whole numbers, with identity
 * conversions inherited from BaseParameter.
 */
package com.caltatra.parameters;

public class Dc extends BaseParameter 
{

	public Dc(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UWORD";
		color 			= "0 0 0";
		name 			= "Duty cycle";
		shortName 		= "Dc";
		group 			= "main_group";
		longTick 		= 10.0f;
		shortTick 		= 5.0f;
		precision 		= 0;
		unit 			= "V"; 
		SetMinValue(0.0f);
		SetMaxValue(100.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

/*
 * Describes an unsigned one-byte PWM value shown unscaled in whole numbers; conversions to and
 * from raw use the inherited identity methods.
 */
package com.caltatra.parameters;

public class BoostPwm extends BaseParameter 
{

	public BoostPwm(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Boost PWM";
		shortName 		= "BoostPwm";
		group 			= "main_group";
		longTick 		= 10.0f;
		shortTick 		= 0.0f;
		precision 		= 0;
		unit 			= "--"; 
		SetMinValue(0.0f);
		SetMaxValue(300.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

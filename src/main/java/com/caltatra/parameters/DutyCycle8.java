/*
 * Describes a one-byte injector duty cycle in percent, shown as the raw count with no decimals and
 * converted with the inherited identity methods.
 */
package com.caltatra.parameters;

public class DutyCycle8 extends BaseParameter
{

	public DutyCycle8(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Injectors DC";
		shortName 		= "DutyCycle8";
		group 			= "main_group";
		longTick 		= 20.0f;
		shortTick 		= 0.0f;
		precision 		= 0;
		unit 			= "%"; 
		SetMinValue(0.0f);
		SetMaxValue(255.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

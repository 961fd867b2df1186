/*
 * Describes an unsigned two-byte boost target in kPa, shown unscaled with no decimals and
 * converted with the inherited identity methods.
 */
package com.caltatra.parameters;

public class BoostTarget extends BaseParameter 
{

	public BoostTarget(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UWORD";
		color 			= "0 0 0";
		name 			= "Boost target";
		shortName 		= "BoostTarget";
		group 			= "main_group";
		longTick 		= 10.0f;
		shortTick 		= 0.0f;
		precision 		= 0;
		unit 			= "kPa"; 
		SetMinValue(0.0f);
		SetMaxValue(400.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}
}

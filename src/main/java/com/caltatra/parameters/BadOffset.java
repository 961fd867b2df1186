/*
 * Describes an unsigned one-byte value shown as its raw count in whole numbers, with identity
 * conversions inherited from BaseParameter.
 */
package com.caltatra.parameters;

public class BadOffset extends BaseParameter 
{
	public BadOffset(int deviceVersion) {
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Bad offset";
		shortName 		= "BadOffset";
		group 			= "main_group";
		longTick 		= 10.0f;
		shortTick 		= 1.0f;
		precision 		= 0;
		unit 			= "--"; 
		SetMinValue(0.0f);
		SetMaxValue(255.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
	}

}

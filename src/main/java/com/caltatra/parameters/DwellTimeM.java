/*
 * Describes an unsigned two-byte value shown unscaled with no decimals; its limit of 10000 is
 * replaced by 255 when SetMaxValue runs below.
 */
package com.caltatra.parameters;

public class DwellTimeM extends BaseParameter 
{

	public DwellTimeM(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UWORD";
		limit 			= 10000;
		color 			= "0 0 0";
		name 			= "rpm_name";
		shortName 		= "DwellTimeM";
		group 			= "main_group";
		longTick 		= 1000.0f;
		shortTick 		= 200.0f;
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

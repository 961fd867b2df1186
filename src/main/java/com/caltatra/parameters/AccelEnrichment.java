/*
 * Describes an unsigned one-byte reading that is shown unscaled with two decimals, and records the
 * highest raw value seen.
 */
package com.caltatra.parameters;

public class AccelEnrichment extends BaseParameter 
{

	public AccelEnrichment(int deviceVersion) {
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Accel enrichment";
		shortName 		= "AccelEnrichment";
		group 			= "main_group";
		longTick 		= 1.0f;
		shortTick 		= 0.2f;
		precision 		= 2;
		unit 			= "--"; 
		SetMinValue(0.0f);
		SetMaxValue(255.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue;
		// This call must follow the assignment above, because the peak text is formatted from
		// fValue.
		this.CheckPickValue();
	}
}

/*
 * Holds engine speed as a two-byte unsigned value, and the raw value is used directly as RPM with
 * no scaling, shown on a scale from 0 to 10000.
 */
package com.caltatra.parameters;

public class Rpm extends BaseParameter {

	public Rpm(int deviceVersion) {
		super(deviceVersion);
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "Engine speed";
		this.shortName = "Rpm";
		this.group = "main_group";
		this.longTick = 1000;
		this.shortTick = 200;
		this.precision = 0;
		this.unit = "RPM";
		SetMinValue(0);
		SetMaxValue(10000);
	}
	
	@Override
	public void CalculateValue()
	{
		fValue = iValue;
	}

}

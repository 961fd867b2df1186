/*
 * Holds car speed as a two-byte unsigned value, and the raw value is used directly as km/h with no
 * scaling, shown on a scale from 0 to 800.
 */
package com.caltatra.parameters;

public class Speed extends BaseParameter {

	public Speed(int deviceVersion) {
		super(deviceVersion);
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "Car speed";
		this.shortName = "Speed";
		this.group = "main_group";
		this.longTick = 100;
		this.shortTick = 50;
		this.precision = 0;
		this.unit = "km/h";
		SetMinValue(0);
		SetMaxValue(800);
	}
	
	@Override
	public void CalculateValue()
	{
		fValue = iValue;
	}
}

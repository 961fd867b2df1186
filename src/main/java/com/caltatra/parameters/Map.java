/*
 * Defines a two-byte engine MAP parameter in kPa whose raw value is the pressure itself, shown
 * from 0 to 400.
 */
package com.caltatra.parameters;

public class Map extends BaseParameter{
	
	public Map(int deviceVersion) {
		super(deviceVersion);
        
		size = "UWORD";
		color = "0 0 0";
		name = "Engine MAP";
		shortName = "Map";
		group = "main_group";
		longTick = 25;
		shortTick = 5;
		precision = 0;
		unit = "kPa";
		SetMinValue(0);
		SetMaxValue(400);
	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

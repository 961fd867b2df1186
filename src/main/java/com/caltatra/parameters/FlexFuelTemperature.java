/*
 * Defines a one-byte flex fuel temperature parameter in °C, where the raw byte becomes the float
 * value with no offset or scaling.
 */
package com.caltatra.parameters;

public class FlexFuelTemperature extends BaseParameter{
	
	public FlexFuelTemperature(int deviceVersion){
		super(deviceVersion);
        
		size = "UBYTE";
		color = "0 0 0";
		name = "Flex fuel temperature";
		shortName = "FlexFuelTemperature";
		group = "main_group";
		longTick = 20;
		shortTick = 10;
		precision = 0;
		unit = "°C";
		SetMinValue(0);
		SetMaxValue(255);

	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

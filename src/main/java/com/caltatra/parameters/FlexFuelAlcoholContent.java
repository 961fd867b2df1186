/*
 * Defines a one-byte flex fuel alcohol content parameter in percent, where the raw byte becomes
 * the float value without scaling.
 */
package com.caltatra.parameters;

public class FlexFuelAlcoholContent extends BaseParameter{
	
	public FlexFuelAlcoholContent(int deviceVersion){
		super(deviceVersion);
        
		size = "UBYTE";
		color = "0 0 0";
		name = "Flex fuel alcohol content";
		shortName = "FlexFuelAlcoholContent";
		group = "main_group";
		longTick = 10;
		shortTick = 5;
		precision = 0;
		unit = "%";
		SetMinValue(0);
		SetMaxValue(255);

	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

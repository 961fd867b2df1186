/*
 * Defines a two-byte exhaust gas temperature parameter in °C whose raw value is used unchanged and
 * shown from 0 to 1200.
 */
package com.caltatra.parameters;

public class Egt extends BaseParameter{

	public Egt(int deviceVersion){
		super(deviceVersion);
		
		size = "UWORD";
		color = "0 0 0";
		name = "Exhoust gas temp";
		shortName = "Egt";
		group = "main_group";
		longTick = 50;
		shortTick = 5;
		precision = 0;
		unit = "°C";
		SetMinValue(0);
		SetMaxValue(1200);

	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

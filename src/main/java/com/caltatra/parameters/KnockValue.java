/*
 * Defines a two-byte knock value parameter whose raw value is passed through unchanged and shown
 * on a 0 to 255 scale.
 */
package com.caltatra.parameters;

public class KnockValue extends BaseParameter{

	public KnockValue(int deviceVersion) {
		super(deviceVersion);
        
		size = "UWORD";
		color = "0 0 0";
		name = "Knock value";
		shortName = "KnockValue";
		group = "main_group";
		longTick = 1000;
		shortTick = 200;
		precision = 0;
		unit = "RPM";
		SetMinValue(0);
		SetMaxValue(255);
	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

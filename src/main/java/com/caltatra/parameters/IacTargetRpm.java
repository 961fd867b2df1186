/*
 * Defines a two-byte idle target RPM parameter whose raw value is the RPM itself, shown on a 0 to
 * 10000 scale.
 */
package com.caltatra.parameters;

public class IacTargetRpm extends BaseParameter{
	
	public IacTargetRpm(int deviceVersion) {
		super(deviceVersion);
		size = "UWORD";
		color = "0 0 0";
		name = "Idle target RPM";
		shortName = "IacTargetRpm";
		group = "main_group";
		longTick = 10;
		shortTick = 1;
		precision = 0;
		unit = "RPM";
		SetMinValue(0);
		SetMaxValue(10000);
	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

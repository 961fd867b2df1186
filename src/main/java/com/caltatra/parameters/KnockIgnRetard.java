/*
 * Defines a two-byte knock ignition retard parameter whose raw value is used unchanged, with both
 * limit and the maximum set to 10000.
 */
package com.caltatra.parameters;

public class KnockIgnRetard extends BaseParameter{
	
	public KnockIgnRetard(int deviceVersion) {
		super(deviceVersion);

		size = "UWORD";
		limit = 10000;
		color = "0 0 0";
		name = "Knock ignition retard";
		shortName = "KnockIgnRetard";
		group = "main_group";
		longTick = 1000;
		shortTick = 200;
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

/*
 * Defines a two-byte parameter under the short name IacPosition whose raw value is used unchanged
 * and shown on a 0 to 10000 scale.
 */
package com.caltatra.parameters;

public class IacPosition extends BaseParameter{

	public IacPosition(int deviceVersion) {
		super(deviceVersion);

		
		size = "UWORD";
		color = "0 0 0";
		name = "rpm_name";
		shortName = "IacPosition";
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

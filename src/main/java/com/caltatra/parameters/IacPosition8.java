/*
 * Defines a one-byte IAC position parameter with no unit, whose raw value is shown unchanged on a
 * 0 to 300 scale.
 */
package com.caltatra.parameters;

public class IacPosition8 extends BaseParameter{
	
	public IacPosition8(int deviceVersion) {
		super(deviceVersion);

		
		size = "UBYTE";
		color = "0 0 0";
		name = "IAC position";
		shortName = "IacPosition8";
		group = "main_group";
		longTick = 50;
		shortTick = 5;
		precision = 0;
		unit = "";
		SetMinValue(0);
		SetMaxValue(300);
	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

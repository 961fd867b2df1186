/*
 * Defines a 16-bit throttle acceleration value whose raw count is shown unscaled as the displayed
 * number.
 */
package com.caltatra.parameters;

public class TpsAccel extends BaseParameter
{
	public TpsAccel(int deviceVersion)
	{
		super(deviceVersion);
		size = "UWORD";
		color = "0 0 0";
		name = "Tps Accel";
		shortName = "TpsAccel";
		group = "main_group";
		longTick = 1000.0f;
		shortTick = 200.0f;
		precision = 0;
		unit = "RPM";
		this.SetMinValue(0);
		this.SetMaxValue(255);
	}

	public void CalculateValue()
	{
		fValue = iValue;
	}
}

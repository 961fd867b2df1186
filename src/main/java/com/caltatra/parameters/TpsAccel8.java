/*
 * Defines an 8-bit throttle acceleration in percent per second, shown as the raw byte with no
 * scaling.
 */
package com.caltatra.parameters;

public class TpsAccel8 extends BaseParameter
{
	public TpsAccel8(int deviceVersion)
	{
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "TPS acceleration";
		shortName = "TpsAccel8";
		group = "main_group";
		longTick = 20.0f;
		shortTick = 0.0f;
		precision = 0;
		unit = "%/s";
		this.SetMinValue(0);
		this.SetMaxValue(255);
	}

	public void CalculateValue()
	{
		fValue = iValue;
	}
}

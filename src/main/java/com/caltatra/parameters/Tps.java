/*
 * Converts an 8-bit throttle reading to percent and back, with a raw 255 shown as 100%.
 */
package com.caltatra.parameters;

public class Tps extends BaseParameter
{
	public Tps(int deviceVersion)
	{
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "Throttle position";
		shortName = "Tps";
		group = "main_group";
		longTick = 25.0f;
		shortTick = 5.0f;
		precision = 0;
		unit = "%";
		this.SetMinValue(0);
		this.SetMaxValue(125);
	}

	public void CalculateValue()
	{
		fValue = (float)iValue / 255 * 100;
	}

	public int CalculateBack(float val)
	{
		// Truncates rather than rounds: 50% gives 127.5, returned as 127.
		return (int)(val / 100 * 255);
	}
	
	public float CalculateValue(int val)
	{
		return (float)val / 255 * 100;
	}
}

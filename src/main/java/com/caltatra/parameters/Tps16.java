/*
 * Converts a 16-bit throttle reading to percent and back by dividing the raw count by 10.23, so
 * 1023 maps to 100%.
 */
package com.caltatra.parameters;

public class Tps16 extends BaseParameter
{
	public Tps16(int deviceVersion)
	{
		super(deviceVersion);
		size = "UWORD";
		color = "0 0 0";
		name = "Throttle position";
		shortName = "Tps16";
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
		fValue = (float)iValue / 10.23f;
	}

	public int CalculateBack(float val)
	{
		// The int cast truncates: 50% gives 511.5, returned as 511.
		return (int)(val * 10.23f);
	}
	
	public float CalculateValue(int val)
	{
		return (float)val / 10.23f;
	}
}

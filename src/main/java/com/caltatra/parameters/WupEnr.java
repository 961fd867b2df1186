/*
 * Converts an 8-bit warmup enrichment to percent by dividing the raw byte by 1.275, so 255 reads
 * as 200%.
 */
package com.caltatra.parameters;

public class WupEnr extends BaseParameter
{
	public WupEnr(int deviceVersion)
	{
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "Warmup enrich";
		shortName = "WupEnr";
		group = "main_group";
		longTick = 20.0f;
		shortTick = 0.0f;
		precision = 0;
		unit = "%";
		this.SetMinValue(0);
		this.SetMaxValue(300);
	}

	public void CalculateValue()
	{
		fValue = (float)iValue / 1.275f;
	}
	
	public int CalculateBack(float val)
	{
		// Truncates: 100% gives 127.5, returned as 127.
		return (int)(val * 1.275f);
	}

	public float CalculateValue(int val)
	{
		return (float)val / 1.275f;
	}
}

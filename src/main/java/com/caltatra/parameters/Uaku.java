/*
 * Converts an 8-bit battery voltage reading at 12.8 raw counts per volt, shown to one decimal
 * place.
 */
package com.caltatra.parameters;

public class Uaku extends BaseParameter
{
	public Uaku(int deviceVersion)
	{
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "Battery voltage";
		shortName = "Uaku";
		group = "main_group";
		longTick = 1.0f;
		shortTick = 0.0f;
		precision = 1;
		unit = "V";
		this.SetMinValue(0);
		this.SetMaxValue(25);
	}

	public void CalculateValue()
	{
		// Raw 128 gives 10.0 V, and raw 255 gives about 19.9 V.
		fValue = (float)iValue / 12.8f;
	}
	
	public int CalculateBack(float val)
	{
		return (int)(val * 12.8f);
	}

	public float CalculateValue(int val)
	{
		return (float)val / 12.8f;
	}
}

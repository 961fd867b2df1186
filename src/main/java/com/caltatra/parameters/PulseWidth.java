/*
 * Converts a two-byte unsigned raw value to milliseconds by dividing by 250, so a raw value of 500
 * gives 2.0 ms, and CalculateBack multiplies by 250 and truncates to an integer.
 */
package com.caltatra.parameters;

public class PulseWidth extends BaseParameter {

	public PulseWidth(int deviceVersion) {
		super(deviceVersion);
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "Pulse width";
		this.shortName = "PulseWidth";
		this.group = "main_group";
		this.longTick = 1000;
		this.shortTick = 200;
		this.precision = 0;
		this.unit = "ms";
		SetMinValue(0);
		SetMaxValue(255);
	}
	
	@Override
	public void CalculateValue()
	{
		fValue = (float) iValue / 250f;
	}
	@Override
	public int CalculateBack(float values)
	{
		return (int) (values*250f);
	}
	@Override
	public float CalculateValue(int values)
	{
		return (float) values / 250f;
	}

}

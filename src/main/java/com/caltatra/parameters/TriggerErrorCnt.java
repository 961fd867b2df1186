/*
 * Defines an 8-bit trigger error counter with no unit, shown directly as a count from 0 to 255.
 */
package com.caltatra.parameters;

public class TriggerErrorCnt extends BaseParameter
{
	public TriggerErrorCnt(int deviceVersion)
	{
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "Trigger error cnt";
		shortName = "TriggerErrorCnt";
		group = "main_group";
		longTick = 20.0f;
		shortTick = 0.0f;
		precision = 0;
		unit = "";
		this.SetMinValue(0);
		this.SetMaxValue(255);
	}

	public void CalculateValue()
	{
		fValue = iValue;
	}
}

/*
 * Defines a one-byte engine status parameter whose raw value, from 0 to 255, is passed through as
 * the float value.
 */
package com.caltatra.parameters;

public class EngineStatus extends BaseParameter{
	
	public EngineStatus(int deviceVersion) {
		super(deviceVersion);

		size = "UBYTE";
		color = "0 0 0";
		name = "Engine status";
		shortName = "EngineStatus";
		group = "main_group";
		longTick = 10;
		shortTick = 1;
		precision = 0;
		unit = "--";
		SetMinValue(0);
		SetMaxValue(255);
	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
}

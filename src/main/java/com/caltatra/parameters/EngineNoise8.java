/*
 * Defines a one-byte engine noise parameter with no unit, whose raw value is shown unchanged on a
 * 0 to 10000 scale.
 */
package com.caltatra.parameters;

public class EngineNoise8 extends BaseParameter{
	
	public EngineNoise8(int deviceVersion) {
		super(deviceVersion);

		size = "UBYTE";
		color = "0 0 0";
		name = "Engine noise";
		shortName = "EngineNoise8";
		group = "main_group";
		longTick = 1000;
		shortTick = 200;
		precision = 0;
		unit = "";
		SetMinValue(0);
		SetMaxValue(10000);
	}

	@Override
	public void CalculateValue() {
		fValue = iValue;
	}

}

/*
 * Describes a one-byte coolant temperature offset by 40: raw 0 reads -40 °C, raw 130 reads 90 °C,
 * and 90 °C converts back to 130.
 */
package com.caltatra.parameters;

public class Clt extends BaseParameter 
{

	public Clt(int deviceVersion) {
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Coolant temp";
		shortName 		= "Clt";
		group 			= "main_group";
		longTick 		= 20.0f;
		shortTick 		= 10.0f;
		precision 		= 0;
		unit 			= "°C"; 
		SetMinValue(-40.0f);
		SetMaxValue(120.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue - 40;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int)(fValue + 40);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return value - 40.0f;
	}
}

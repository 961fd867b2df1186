/*
 * Defines a one-byte intake air temperature parameter stored with a +40 offset, so temperatures
 * below zero °C still fit an unsigned byte.
 */
package com.caltatra.parameters;

public class Iat extends BaseParameter{
	
	public Iat (int deviceVersion){
		super(deviceVersion);
		size = "UBYTE";
		color = "0 0 0";
		name = "Intake air temp";
		shortName = "Iat";
		group = "main_group";
		longTick = 20;
		shortTick = 10;
		precision = 0;
		unit = "°C";
		SetMinValue(-40);
		SetMaxValue(120);
	}

	@Override
	public void CalculateValue() {
		// Raw 0 gives -40 °C, and raw 160 gives 120 °C.
		fValue = (float)iValue-40f;
	}
	
    @Override
    public int CalculateBack(float value) {
    	// 25.7 °C gives 65.7, which truncates to 65.
    	return (int)(value+40f);
    }
    
    @Override
    public float CalculateValue( int val ) {
    	return val-40f;
    }
}

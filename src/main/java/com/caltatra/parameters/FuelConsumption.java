/*
 * Defines a two-byte fuel consumption parameter in litres per hour, converting raw counts at 14.75
 * per l/h in both directions.
 */
package com.caltatra.parameters;

public class FuelConsumption extends BaseParameter{

    public FuelConsumption(int deviceVersion){
    	super(deviceVersion);
    	size = "UWORD";
    	color = "0 0 0";
    	name = "Fuel consumption";
    	shortName = "FuelConsumption";
    	group = "main_group";
    	longTick = 20;
    	shortTick = 10;
    	precision = 1;
    	unit = "l/h";
    	SetMinValue(0);
    	SetMaxValue(737);
    }

    @Override
    public void CalculateValue() {
        // Raw 295 gives 20.0 l/h.
        fValue = ((float)iValue/14.75f);
    }
    
    @Override
    public int CalculateBack(float value) {
    	// The product is truncated, so 10 l/h gives 147.5 and returns 147.
    	return (int)(value*14.75f);
    }
    
    @Override
    public float CalculateValue( int val ) {
    	return val / 14.75f;
    }

}

/*
 * Defines a two-byte ignition advance parameter in degrees, stored at five counts per degree, so
 * it resolves 0.2° steps.
 */
package com.caltatra.parameters;

public class IgnAdvanced extends BaseParameter{

    public IgnAdvanced(int deviceVersion){
    	super(deviceVersion);
    	
    	size = "UWORD";
    	color = "0 0 0";
    	name = "Ignition advance";
    	shortName = "IgnAdvanced";
    	group = "main_group";
    	longTick = 10;
    	shortTick = 5;
    	precision = 1;
    	unit = "°";
    	SetMinValue(-10);
    	SetMaxValue(50);
    }

    @Override
    public void CalculateValue() {
        // Raw 72 gives 14.4°.
        fValue = (float)iValue/5f;
    }
    
    @Override
    public int CalculateBack(float value) {
    	// The product is truncated, so 14.5° gives 72.5 and returns 72.
    	return (int)(value*5f);
    }
    
    @Override
    public float CalculateValue( int val ) {
    	return (float)val/5f;
    }
    
}

/*
 * Defines a signed-byte ignition modification parameter whose only conversion shown here is
 * raw-to-float, subtracting 128.
 */
package com.caltatra.parameters;

public class IgnModyfication extends BaseParameter{

    public IgnModyfication(int deviceVersion){
    	super(deviceVersion);
    	
    	size = "SBYTE";
    	color = "0 0 0";
    	name = "Ignition modyfication";
    	shortName = "IgnModyfication";
    	group = "main_group";
    	minValue = -128;
    	maxValue = 127;
    	longTick = 10;
    	shortTick = 5;
    	precision = 0;
    	unit = "--";
    	SetMinValue(-128);
    	SetMaxValue(127);
    }

	@Override
	public void CalculateValue() {
		// Raw 128 gives 0, and raw 100 gives -28.
		fValue = iValue-128;
	}


}

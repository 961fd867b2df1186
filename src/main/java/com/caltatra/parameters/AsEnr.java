/*
 * Describes a one-byte afterstart enrichment in percent by dividing raw counts by 1.275, so raw
 * 255 reads 200% and 100% converts back to 127.5, truncated to 127.
 */
package com.caltatra.parameters;

public class AsEnr extends BaseParameter 
{

	public AsEnr(int deviceVersion) 
	{
		super(deviceVersion);
		
		size 			= "UBYTE";
		color 			= "0 0 0";
		name 			= "Afterstart enrich";
		shortName 		= "AsEnr";
		group 			= "main_group";
		longTick 		= 20.0f;
		shortTick 		= 0.0f;
		precision 		= 0;
		unit 			= "%"; 
		SetMinValue(0.0f);
		SetMaxValue(300.0f);
	}

	@Override
	public void CalculateValue() 
	{
		fValue = iValue/1.275f;
	}

	@Override
	public int CalculateBack(float fValue) 
	{
		return (int)(fValue * 1.275f);
	}

	@Override
	public float CalculateValue(int value) 
	{
		return value/1.275f;
	}
	
}

/*
 * Holds one gauge value's metadata, its raw and scaled readings, its display limits and its alert
 * settings. Each subclass sets its own fields after calling this constructor and overrides the
 * conversions it needs. A reading enters through SetIValue, becomes fValue in CalculateValue, and
 * is then shown with GetFValueString or tracked as a peak by CheckPickValue. CalculateValue(int)
 * and CalculateBack convert single values between raw and scaled units, and both default to
 * identity here.
 */
package com.caltatra.parameters;

import android.util.Log;

import java.text.NumberFormat;

public class BaseParameter 
{
	private static final String TAG = "Parameters";

	protected int deviceVersion = 0;
	
	// Możliwe wartości: BYTE, UBYTE, SBYTE, UWORD, SWORD
	protected String	size;
	protected int		limit;
	protected String 	color;
	protected String	name;
	protected String 	shortName;
	protected String	group;
	protected int		minValue;
	protected int		maxValue;
	protected float		longTick;
	protected float		shortTick;
	protected int		precision;
	protected String	unit;
	protected String	userInterface;
	
	// Zmienna ta sluzy do informowania UI, ze parametr zaczyna sie od kolejnego bajtu i UI powinno na tej podstawie wystawic znacznik, aby oznaczyc to 
	protected int		offset;
	
	// Aktualna wartosc z miernika
	protected float		fValue;
	/**
	 * This is the raw value as received; fValue changes only when CalculateValue runs after it is
	 * set.
	 */
	protected int       iValue;
	/**
	 * Holds the highest raw value seen by CheckPickValue, while maxPickString holds that reading's
	 * formatted scaled value.
	 */
	protected int       maxPickInt;
	/**
	 * One formatter is shared by every format call, and each call resets its fraction digits to
	 * precision first; it follows the default locale.
	 */
	NumberFormat nf;
	protected String    maxPickString;
	
	// Granice, ktore powoduja zapalanie sie komunikatu
	protected int 		alertMinValue;
	protected int 		alertMaxValue;
	
	protected boolean	alertMinEnabled = false;
	protected int		alertMinHysteresis = 0;
	protected boolean	alertMaxEnabled = false;
	protected int		alertMaxHysteresis = 0;
	
	// Przy rozciaganiu wykresu
	protected boolean	useUserValue;
	protected int		userMinValue;
	protected int		userMaxValue;
	
	/**
	 * These alert flags are set from outside through SetMaxAlert and SetMinAlert; nothing in this
	 * class computes them.
	 */
	private boolean		maxAlert;
	private boolean		minAlert;
	
	protected int		frameCounter;
	
	public BaseParameter(int deviceVersion)
	{
		this.deviceVersion = deviceVersion;
		
		size			= "BYTE";
		limit			= 255;
		color 			= "0 0 0";
		name 			= "Parameter name";
		shortName 		= "Parameter short name";
		group 			= "Default group";
		minValue		= 0;
		maxValue		= 255;
		longTick		= 10.0f;
		shortTick		= 1.0f;
		precision		= 0;
		unit			= "unit"; 
		userInterface	= "value"; 
		offset			= 0;
		// These copy minValue while it is still 0, and a subclass's later SetMinValue leaves them
		// unchanged until ResetParameter runs.
		fValue			= minValue;
		iValue			= minValue;
		maxPickInt		= minValue;
		nf				= NumberFormat.getInstance();
		maxPickString   = "0";
		alertMinValue	= minValue;
		alertMaxValue	= maxValue;
		useUserValue	= false;
		userMinValue	= minValue;
		userMaxValue	= maxValue;
		frameCounter	= 0;
		
		Log.d(TAG, "Utworzyłem parametr");
	}
	
	/**
	 * Truncates toward zero, so -40.0 gives -40, and resets the user minimum to match.
	 */
	public void SetMinValue(float minValue)
	{
		this.minValue 		= (int) minValue; 
		userMinValue 		= this.minValue;
	}
	
	/**
	 * Copies the current minValue into the reading and the peak, but maxPickString keeps its old
	 * text.
	 */
	public void ResetParameter()
	{
		fValue 				= minValue;
		iValue				= minValue;
		maxPickInt			= minValue;
	}
	
	/**
	 * Also overwrites limit, so any limit assigned before this call is lost; call SetMaxLimitValue
	 * afterwards to keep a different limit.
	 */
	public void SetMaxValue(float maxValue)
	{
		this.maxValue 		= (int) maxValue;
		userMaxValue 		= this.maxValue;
		limit 				= this.maxValue;
	}
	
	public void SetMaxLimitValue(int limit)
	{
		this.limit = limit;
	}
	
	public void SetUseUserValue(boolean useUserValue) 
	{
		this.useUserValue = useUserValue;
	}

	public void SetUserMinValue(int userMinValue) 
	{
		this.userMinValue = userMinValue;
	}

	public void SetUserMaxValue(int userMaxValue) 
	{
		this.userMaxValue = userMaxValue;
	}
	
	public void SetOffset(int offset)
	{
		this.offset = offset;
	}
	
	public int GetOffset()
	{
		return offset;
	}
	
	public boolean IsUseUserValue() 
	{
		if (useUserValue)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public String GetShortName()
	{
		return shortName;
	}
	
	/**
	 * Counts every call in frameCounter, whether or not the value changed.
	 */
	public void SetIValue(int value)
	{
		iValue = value;
		frameCounter++;
	}
	
	public void CheckPickValue()
	{
	    // The test is strictly greater, so while maxPickInt still holds its starting minValue, a
	    // reading equal to it never sets the peak text.
	    if(iValue > maxPickInt)
        {
            maxPickInt = iValue;
            nf.setMaximumFractionDigits(precision);
    	    nf.setMinimumFractionDigits(precision);
            maxPickString = nf.format(fValue);
        }
	}
	
	public int GetIValue()
	{
		return iValue;
	}
	
	public int GetFrameCounter()
	{
		return frameCounter;
	}
	
	public void CalculateValue()
	{
		// This is the scaling for subclasses that do not override it; raw 1 gives about 3.0.
		fValue = iValue / 0.3333f;
	}
	
	public float GetFValue()
	{
		return fValue;
	}
	
    /**
     * For example, precision 2 and fValue 14.7 format as 14.70, using the locale's decimal
     * separator.
     */
    public String GetFValueString()
    {
        nf.setMaximumFractionDigits(precision);
        nf.setMinimumFractionDigits(precision);
        return nf.format(fValue);
    }
	
	public int GetMinValue()
	{
		return minValue;
	}
	
	public int GetMaxValue()
	{
		return maxValue;
	}
	
	public int GetUserMaxValue()
	{
		return userMaxValue;
	}
	
	public int GetUserMinValue()
	{
		return userMinValue;
	}
	
	public String GetFMaxPickString()
	{
		return maxPickString;
	}
	
	public String GetSize()
	{
		return size;
	}

	public String GetName()
	{
		return name;
	}
	
	public String GetUnit()
	{
		return unit;
	}
	
	public boolean IsAlertMinEnabled()
	{
		return alertMinEnabled;
	}
	
	public int GetAlertMinValue()
	{
		return alertMinValue;
	}
	
	public boolean IsAlertMaxEnabled()
	{
		return alertMaxEnabled;
	}
	
	public int GetAlertMaxValue()
	{
		return alertMaxValue;
	}
	
	public float GetAlertMaxValueF()
	{
		return alertMaxValue;
	}
	
	public float GetAlertMinValueF()
	{
		return alertMinValue;
	}
	
	public void SetAlertMinEnabled(boolean value)
	{
		alertMinEnabled = value;
	}
	
	public void SetAlertMinValue(int value)
	{
		alertMinValue = value;
		// Hysteresis is three percent by integer division: 100 gives 3, 20 gives 0 and -40 gives
		// -1.
		this.alertMinHysteresis = alertMinValue * 3 / 100;
	}
	
	public void SetAlertMaxEnabled(boolean value)
	{
		alertMaxEnabled = value;
	}
	
	public void SetAlertMaxValue(int value)
	{
		alertMaxValue = value;
		this.alertMaxHysteresis = alertMaxValue * 3 / 100;
	}
	
	public void SetMaxAlert(boolean value)
	{
		maxAlert = value;
	}
	
	public void SetMinAlert(boolean value)
	{
		minAlert = value;
	}
	
	public boolean GetMinAlert()
	{
		return minAlert;
	}
	
	public boolean GetMaxAlert()
	{
		return maxAlert;
	}
	
	public int GetParameterSizeInBytes()
    {
        // UBYTE and SBYTE give 1, UWORD and SWORD give 2, and any other size, including the
        // default BYTE, gives 1.
        if ( (size == "UBYTE") || (size == "SBYTE"))
        {
        	return 1;
        }
        else if( (size == "UWORD") || (size == "SWORD"))
        {
        	return 2;
        }
        
        return 1;
    }

	public int getAlertMinHysteresis() {
		return alertMinHysteresis;
	}

	public void setAlertMinHysteresis(int alertMinHysteresis) {
		this.alertMinHysteresis = alertMinHysteresis;
	}

	public int getAlertMaxHysteresis() {
		return alertMaxHysteresis;
	}

	public void setAlertMaxHysteresis(int alertMaxHysteresis) {
		this.alertMaxHysteresis = alertMaxHysteresis;
	}
	
	 /**
	  * Formats any value with this parameter's precision, using the same nf as the other format
	  * calls.
	  */
	 public String round(float val)
    {
        nf.setMaximumFractionDigits(precision);
        nf.setMinimumFractionDigits(precision);
        return nf.format(val);
    }
	 
	/**
	 * These are identity conversions; CalculateBack truncates toward zero, so 3.9 gives 3 and -3.9
	 * gives -3.
	 */
	public int CalculateBack(float value) 
	{
		return (int)value;
	}

	public float CalculateValue(int value)
	{
		return value;
	}
}

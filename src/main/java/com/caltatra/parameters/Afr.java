/*
 * Converts a one-byte air-fuel reading to a ratio with one of two formulas, chosen by
 * lambdaController. The internal formula scales the raw value by 14.7/100. The external formula
 * maps raw 0–255 linearly between the calibration points afr0VCalib and afr5VCalib, and the
 * clamping setters keep those points within fixed ranges. Both CalculateValue methods and
 * CalculateBack read the current mode and calibration on every call, so changing either one alters
 * all later conversions.
 */
package com.caltatra.parameters;

public class Afr extends BaseParameter
{	
		public static final int InternalController = 0;
		public static final int ExternalController = 1;
	
		private static final float multiplyPrecision = 100.0f;
		private static final float minAfr0VCalib = 1.0f;
		private static final float maxAfr0VCalib = 10.0f;
		private static final float minAfr5VCalib = 15.0f;
		private static final float maxAfr5VCalib = 30.0f;
	
		/**
		 * Any value other than the two constants falls to the internal formula in each switch
		 * below.
		 */
		private int lambdaController = InternalController;
		private float afr0VCalib = 7.35f;
		private float afr5VCalib = 22.39f;
		
		public Afr(int deviceVersion) 
		{
			super(deviceVersion);
			
			size 			= "UBYTE";
			color 			= "0 0 0";
			name 			= "Air fuel ratio";
			shortName 		= "Afr";
			group 			= "main_group";
			longTick 		= 1.0f;
			shortTick 		= 0.0f;
			precision 		= 1;
			unit 			= "--"; 
			afr0VCalib		= 7.35f;
			afr5VCalib		= 22.39f;
			
			SetMinValue(6.0f);
			SetMaxValue(24.0f);
		}

		@Override
		public void CalculateValue() 
		{
			switch(lambdaController)
			{
				case InternalController:
					// For example, raw 100 gives 100 * 14.7 / 100 = 14.7.
					fValue = (float)((iValue * 14.7) / multiplyPrecision);
					break;
				case ExternalController:
					// Raw 0 gives afr0VCalib and raw 255 gives afr5VCalib, which are 7.35 and
					// 22.39 with the defaults.
					fValue = (float)(((iValue / 255.0) * (afr5VCalib - afr0VCalib)) + afr0VCalib);
					break;
				default:
					fValue = (float)((iValue * 14.7) / multiplyPrecision);
			}
		}

		/**
		 * Clamps the value to the range 1–10 and returns 1 when it clamps, including when the
		 * value equals a bound; otherwise it stores the value and returns 0.
		 */
		public int SetAfr0VCalib(float value)
	{
		if (value <= minAfr0VCalib)
		{
			afr0VCalib = minAfr0VCalib;
			return 1;
		}
		else if (value >= maxAfr0VCalib)
		{
			afr0VCalib = maxAfr0VCalib;
			return 1;
		}
		else
		{
			afr0VCalib = value;
			return 0;
		}
	}
	
	public int SetAfr5VCalib(float value)
	{
		if (value <= minAfr5VCalib)
		{
			afr5VCalib = minAfr5VCalib;
			return 1;
		}
		else if (value >= maxAfr5VCalib)
		{
			afr5VCalib = maxAfr5VCalib;
			return 1;
		}
		else
		{
			afr5VCalib = value;
			return 0;
		}
	}
	
	public float GetAfr0VCalib()
	{
		return afr0VCalib;
	}
	
	public float GetAfr5VCalib()
	{
		return afr5VCalib;
	}
	
	/**
	 * Scales by 100 and truncates, giving the integer form used by SetAfr0VCalibInt and by the
	 * range getters below.
	 */
	public int GetAfr0VCalibInt()
	{
		return (int) (afr0VCalib * 100);
	}

	public int GetAfr5VCalibInt()
	{
		return (int) (afr5VCalib * 100);
	}
	
	/**
	 * For example, 735 becomes 7.35, is stored and returns 0, while 50 becomes 0.5, clamps to 1.0
	 * and returns 1.
	 */
	public int SetAfr0VCalibInt(int value)
	{
		return SetAfr0VCalib((float) value / 100);
	}

	public int SetAfr5VCalibInt(int value)
	{
		return SetAfr5VCalib((float) value / 100);
	}

	public int getLambdaController() {
		return lambdaController;
	}

	public void setLambdaController(int lambdaController) {
		this.lambdaController = lambdaController;
	}
	
	@Override
	public float CalculateValue(int int_value) 
	{
		switch(lambdaController)
		{
			case InternalController:
				return (float)((int_value * 14.7) / multiplyPrecision);
			case ExternalController:
				return (float)(((int_value / 255.0) * (afr5VCalib - afr0VCalib)) + afr0VCalib);
			default:
				return (float)((int_value * 14.7) / multiplyPrecision);
		}
	}

	@Override
	public int CalculateBack(float float_value) 
	{	
		switch(lambdaController)
		{
			case InternalController:
				return (int)((float_value * multiplyPrecision) / 14.7);
			case ExternalController:
				// Inverts the external formula with truncation: with the defaults, 14.87 gives
				// 7.52 * 255 / 15.04 = 127.5, which is returned as 127.
				return (int)(((float_value - afr0VCalib) * 255.0) / (afr5VCalib - afr0VCalib));
			default:
				return (int)((float_value * multiplyPrecision) / 14.7);	
		}
	}
	
	/**
	 * Returns 100; the other three range getters return 1000, 1500 and 3000.
	 */
	public int GetMinAfr0VCalibIntRange()
	{
		return (int)(minAfr0VCalib * 100);
	}
		
	public int GetMaxAfr0VCalibIntRange()
	{
		return (int)(maxAfr0VCalib * 100);
	}
	
	public int GetMinAfr5VCalibIntRange()
	{
		return (int)(minAfr5VCalib * 100);
	}
		
	public int GetMaxAfr5VCalibIntRange()
	{
		return (int)(maxAfr5VCalib * 100);
	}
}

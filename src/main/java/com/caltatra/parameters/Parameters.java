/*
 * Holds the list of engine parameters for the connected device version and decodes each incoming
 * data frame into their values and alert flags. The constructor builds the list for the device
 * version, gives each parameter its byte offset in the frame in fill order, sorts the list by
 * display name, and then restores saved settings. Display slots for portrait, four-value landscape
 * and single-value landscape layouts store indexes into that sorted list. Settings are stored in
 * the "mdpar" shared preferences, with slots saved by short name and resolved back to indexes on
 * load.
 */
package com.caltatra.parameters;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.caltatra.multidisplay.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Parameters {

	/**
	 * Sorted by display name after LoadParameters, so every index used by the getters and display
	 * slots refers to this sorted order, not the frame order.
	 */
	ArrayList<BaseParameter> parameters;

	/**
	 * Counts decoded frames and wraps to 0 after 99999.
	 */
	int framesCounter = 0;
	public boolean lock = false;
	
	private int deviceVersion = 0;
	/**
	 * Set by DecodeData when any parameter in the last frame reached an enabled limit.
	 */
	private boolean isAlert = false;
	Application app = null;

	/**
	 * Three portrait display slots, each holding an index into parameters.
	 */
	ArrayList<Integer> PortraitThreeIds = new ArrayList<Integer>();

	/**
	 * Four landscape display slots, each holding an index into parameters.
	 */
	ArrayList<Integer> LandscapeFourIds = new ArrayList<Integer>();

	/**
	 * Six landscape slots for the single-value view; LandscapeOneActiveDisplay selects which one
	 * is shown and edited.
	 */
	ArrayList<Integer> LandscapeOneIds = new ArrayList<Integer>();
	int LandscapeOneActiveDisplay = 0;
	int LandscapeDisplayCount = 4;
	int LandscapeTypeDisplay = 4;

	/**
	 * deviceVersion must be copied from the application before LoadParameters, because it picks
	 * the fill method and is passed to every parameter.
	 */
	public Parameters(MyApplication app) {
		super();
		this.app = app;
		this.deviceVersion = app.deviceVersion;
		parameters = new ArrayList<BaseParameter>();

		PortraitThreeIds.add(0);
		PortraitThreeIds.add(1);
		PortraitThreeIds.add(2);

		LandscapeFourIds.add(0);
		LandscapeFourIds.add(1);
		LandscapeFourIds.add(2);
		LandscapeFourIds.add(3);

		LandscapeOneIds.add(0);
		LandscapeOneIds.add(1);
		LandscapeOneIds.add(2);
		LandscapeOneIds.add(3);
		LandscapeOneIds.add(4);
		LandscapeOneIds.add(5);
		LandscapeOneActiveDisplay = 0;
		LandscapeDisplayCount = 4;
		LoadParameters();
	}

	public ArrayList<BaseParameter> GetParameters() {
		return parameters;
	}
	
	/**
	 * Linear search by short name; returns null when no parameter has the short name "Afr".
	 */
	public BaseParameter GetAfrParameter() {
		for (int i=0; i < parameters.size(); ++i)
		{
			if (parameters.get(i).shortName.equals("Afr"))
			{
				return parameters.get(i);
			}
		}
		return null;
	}

	public BaseParameter GetParameterByShortName(String name) {
		for (int i=0; i < parameters.size(); ++i)
		{
			if (parameters.get(i).shortName.equals(name))
			{
				return parameters.get(i);
			}
		}
		return null;
	}
	/**
	 * Returns 0 when the name is not found, so a slot whose saved name is gone falls back to the
	 * first parameter in sorted order.
	 */
	public int GetParameterIdByShortName(String name) {
		for (int i=0; i < parameters.size(); ++i)
		{
			if (parameters.get(i).GetShortName().equals(name))
			{
				return i;
			}
		}
		return 0;
	}
	
	public void LoadParameters()
	{
		// Unknown versions get the same list as DEV_VER_DEFAULT.
		switch (deviceVersion)
		{
			case MyApplication.DEV_VER_DEFAULT:
			{	
				FillForVersionDefault();
				break;
			}
			case MyApplication.DEV_VER_DEC:
			{	
				FillForVersionDec();
				break;
			}
			case MyApplication.DEV_VER_3_5_2:
			{	
				FillForEasyEcu_3_5_2();
				break;				
			}
			default:
			{	
				FillForVersionDefault();				
				break;
			}	
		}
		if (parameters.size() > 0) {
			// Calculate parameters offsets
			int offset = 0;
			// Offsets are given in fill order, before sorting, so they follow the frame layout: in
			// FillForEasyEcu_3_5_2, Rpm gets offset 0 and Batt gets an offset equal to Rpm's byte
			// size.
			for (BaseParameter param : parameters) {
				if (param != null) {
					param.SetOffset(offset);
					offset += param.GetParameterSizeInBytes();
				}
			}
			// Sorting must come before loading preferences, because saved slot names are turned
			// into indexes in the sorted list.
			Collections.sort(parameters, new ParameterNameComparator());
			LoadParametersPreferences();
			// Runs after the preferences load, so every parameter starts at its minimum value with
			// a reset peak.
			ClearAllParameters();
		}
	}

	public void SetPortrait(int position, int value) {
		PortraitThreeIds.set(position, value);
	}

	public void SetLandscapeFour(int position, int value) {
		LandscapeFourIds.set(position, value);
	}

	/**
	 * Writes into whichever of the six single-view slots is currently active.
	 */
	public void SetLandscapeOne(int value) {
		LandscapeOneIds.set(LandscapeOneActiveDisplay, value);
	}


	public int GetPortrait(int position) {
		return PortraitThreeIds.get(position);
	}

	public int GetLadscapeType() {
		return LandscapeTypeDisplay;
	}

	public int GetLandscapeFour(int position) {
		return LandscapeFourIds.get(position);
	}
	public int GetLandscapeOneActive() {
		// Returns the parameter index shown in the active single-view slot, not the slot number.
		return LandscapeOneIds.get(LandscapeOneActiveDisplay);
	}

	public int GetLandscapeOne(int position) {
		return LandscapeOneIds.get(position);
	}
	public int GetLandscapeActiveDisplay() {
		return LandscapeOneActiveDisplay;
	}
	public void SetLandscapeActiveDisplay(int value) {
		LandscapeOneActiveDisplay = value;
	}

	public void SetLadscapeType(int value) {
		LandscapeTypeDisplay = value;
	}

	public int GetLandscapeSize() {
		return LandscapeOneIds.size();
	}

	public int GetFrameCount() {
		return framesCounter;
	}

	public void ClearParameters() {
		parameters.clear();
		return;
	}

	/**
	 * Guards the index getters below, which return placeholder text or zero instead of throwing
	 * for bad indexes or null entries.
	 */
	private boolean CheckParameterExists(int index) {
		if (CheckIndex(index)) {
			return parameters.get(index) != null;
		}
		return false;
	}

	public String GetParameterName(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).name;
		}
		return "--------";
	}

	public String GetParameterUnit(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).unit;
		}
		return "--";
	}

	public int GetParameterIValue(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).iValue;
		}
		return 0;
	}

	public float GetParameterValue(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).fValue;
		}
		return 0f;
	}

	public String GetParameterValueString(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).GetFValueString();
		}
		return "0,0";
	}

	public int GetParameterMaxValue(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).maxValue;
		}
		return 0;
	}
	
	public int GetParameterUserMaxValue(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).userMaxValue;
		}
		return 0;
	}

	public int GetParameterUserMinValue(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).userMinValue;
		}
		return 0;
	}

	public String GetParameterMaxPickString(int index) {
		if (CheckParameterExists(index)) {
			return parameters.get(index).maxPickString;
		}
		return "0,0";
	}
	
	/**
	 * The peak number is reset to the minimum; the peak text is rewritten only when the minimum is
	 * above 0, as "0,0" when precision is above 1 and as "0" otherwise.
	 */
	public void ResetMaxPick(int pos)
	{
		if (CheckParameterExists(pos)) {
			parameters.get(pos).maxPickInt = parameters.get(pos).minValue;
			if (parameters.get(pos).minValue>0)
			{
				if (parameters.get(pos).precision>1)
				{
					parameters.get(pos).maxPickString = "0,0";
				}
				else
				{
					parameters.get(pos).maxPickString = "0";
				}
			}
		}
	}

	public boolean CheckIndex(int index) {
		return (index >= 0 && index < parameters.size());
	}

	/**
	 * Persists the count at once, without waiting for SaveParametersPreferences.
	 */
	public void SetLandscapeDisplayCount(int count) {
		this.LandscapeDisplayCount = count;
		SaveLandscapeDisplayCount();
	}

	public int GetLandscapeDisplayCount() {
		return this.LandscapeDisplayCount;
	}

	public int Size() {
		return parameters.size();
	}

	/**
	 * Orders parameters by display name using case-sensitive String.compareTo.
	 */
	public class ParameterNameComparator implements Comparator<BaseParameter> {
		@Override
		public int compare(BaseParameter o1, BaseParameter o2) {
			return o1.GetName().compareTo(o2.GetName());
		}
	}

	public void FillForVersionDec() {
		Inj inj = new Inj(deviceVersion);
		parameters.add(inj);

		Rpm rpm = new Rpm(deviceVersion);
		parameters.add(rpm);

		Map map = new Map(deviceVersion);
		parameters.add(map);

		Speed speed = new Speed(deviceVersion);
		parameters.add(speed);

		Tps tps = new Tps(deviceVersion);
		parameters.add(tps);

		Iat iat = new Iat(deviceVersion);
		parameters.add(iat);

		Clt clt = new Clt(deviceVersion);
		parameters.add(clt);

		AnalogIn adc1 = new AnalogIn(deviceVersion);
		parameters.add(adc1);

		AnalogOut pwm1 = new AnalogOut(deviceVersion);
		parameters.add(pwm1);

		IgnModyfication ignModyfication = new IgnModyfication(deviceVersion);
		parameters.add(ignModyfication);

		Ego lambda = new Ego(deviceVersion);
		parameters.add(lambda);

		Afr afr = new Afr(deviceVersion);
		parameters.add(afr);	
		
		Uaku uaku = new Uaku(deviceVersion);
		parameters.add(uaku);	
		
		FuelConsumption fuelConsumption = new FuelConsumption(deviceVersion);
		parameters.add(fuelConsumption);
	}
	
	/**
	 * Order here sets the frame layout for this device version, since LoadParameters assigns
	 * offsets in this insertion order.
	 */
	public void FillForEasyEcu_3_5_2() {
		{
			Rpm rpm = new Rpm(deviceVersion);
			parameters.add(rpm);
			Batt batt = new Batt(deviceVersion);
			parameters.add(batt);
			Tps16 tps = new Tps16(deviceVersion);
			parameters.add(tps);
			Map map = new Map(deviceVersion);
			parameters.add(map);
			Ego ego = new Ego(deviceVersion);
			parameters.add(ego);
			Iat iat = new Iat(deviceVersion);
			parameters.add(iat);
			Clt clt = new Clt(deviceVersion);
			parameters.add(clt);
			Speed speed = new Speed(deviceVersion);
			parameters.add(speed);
			Afr afr = new Afr(deviceVersion);
			parameters.add(afr);
			EngineStatus engineStatus = new EngineStatus(deviceVersion);
			parameters.add(engineStatus);

			AdvanceAngel advanceAngel = new AdvanceAngel(deviceVersion);
			parameters.add(advanceAngel);

			IacPosition8 iacPosition = new IacPosition8(deviceVersion);
			parameters.add(iacPosition);

			IacTargetRpm targetRpm = new IacTargetRpm(deviceVersion);
			parameters.add(targetRpm);

			Inj inj = new Inj(deviceVersion);
			parameters.add(inj);

			WupEnr wupEnr = new WupEnr(deviceVersion);
			parameters.add(wupEnr);

			AsEnr asEnr = new AsEnr(deviceVersion);
			parameters.add(asEnr);

			DwellTime8 dwellTime = new DwellTime8(deviceVersion);
			parameters.add(dwellTime);

			KnockValue8 knockValue = new KnockValue8(deviceVersion);
			parameters.add(knockValue);

			KnockLevel8 knockLevel = new KnockLevel8(deviceVersion);
			parameters.add(knockLevel);

			EngineNoise engineNoise = new EngineNoise(deviceVersion);
			parameters.add(engineNoise);

			KnockIgnRetard8 knockIgnRetard = new KnockIgnRetard8(deviceVersion);
			parameters.add(knockIgnRetard);

			TpsAccel8 tpsAcceleration = new TpsAccel8(deviceVersion);
			parameters.add(tpsAcceleration);

			AirTempCorrection airTempCorrection = new AirTempCorrection(deviceVersion);
			parameters.add(airTempCorrection);

			EgoCorr egoCorrection = new EgoCorr(deviceVersion);
			parameters.add(egoCorrection);

			BoostTarget boostTarget = new BoostTarget(deviceVersion);
			parameters.add(boostTarget);

			BoostPwm boostPwm = new BoostPwm(deviceVersion);
			parameters.add(boostPwm);

			FuelConsumption fuelConsumption = new FuelConsumption(deviceVersion);
			parameters.add(fuelConsumption);

			FlexFuelAlcoholContent alcoholContent = new FlexFuelAlcoholContent(deviceVersion);
			parameters.add(alcoholContent);

			FlexFuelTemperature flexFuelTemp = new FlexFuelTemperature(deviceVersion);
			parameters.add(flexFuelTemp);

			Debug116 debug1 = new Debug116(deviceVersion);
			parameters.add(debug1);

			Debug216 debug2 = new Debug216(deviceVersion);
			parameters.add(debug2);

			DutyCycle8 dutyCycle = new DutyCycle8(deviceVersion);
			parameters.add(dutyCycle);

			Egt egt = new Egt(deviceVersion);
			parameters.add(egt);

			TriggerErrorCnt triggerErrorCnt = new TriggerErrorCnt(deviceVersion);
			parameters.add(triggerErrorCnt);

			LambdaTarget lambdaTarget = new LambdaTarget(deviceVersion);
			parameters.add(lambdaTarget);

			AnalogIn analogIn = new AnalogIn(deviceVersion);
			parameters.add(analogIn);
		}
	}

	public void FillForVersionDefault() {
		Inj inj = new Inj(deviceVersion);
		parameters.add(inj);

		Rpm rpm = new Rpm(deviceVersion);
		parameters.add(rpm);

		Map map = new Map(deviceVersion);
		parameters.add(map);

		Speed speed = new Speed(deviceVersion);
		parameters.add(speed);

		Tps tps = new Tps(deviceVersion);
		parameters.add(tps);

		Iat iat = new Iat(deviceVersion);
		parameters.add(iat);

		Clt clt = new Clt(deviceVersion);
		parameters.add(clt);

		AnalogIn adc1 = new AnalogIn(deviceVersion);
		parameters.add(adc1);

		AnalogOut pwm1 = new AnalogOut(deviceVersion);
		parameters.add(pwm1);

		IgnModyfication ignModyfication = new IgnModyfication(deviceVersion);
		parameters.add(ignModyfication);

		Ego lambda = new Ego(deviceVersion);
		parameters.add(lambda);

		Afr afr = new Afr(deviceVersion);
		parameters.add(afr);	
		
		Uaku uaku = new Uaku(deviceVersion);
		parameters.add(uaku);	
		
		FuelConsumption fuelConsumption = new FuelConsumption(deviceVersion);
		parameters.add(fuelConsumption);
	}

	/**
	 * Resets each value to its minimum and clears its peak, as used after loading.
	 */
	public void ClearAllParameters() {
		for (int i = 0; i < parameters.size(); i++) {
			parameters.get(i).fValue = parameters.get(i).minValue;
			ResetMaxPick(i);
		}
	}

	/**
	 * Must be called with a frame laid out as the offsets expect; each parameter reads its bytes
	 * at its own offset.
	 */
	public void DecodeData(int[] data) {
		framesCounter++;
		if (framesCounter > 99999) {
			framesCounter = 0;
		}
		isAlert = false;
		int value = 0;
		for (int i = 0; i < parameters.size(); i++) {
			String size = parameters.get(i).GetSize();
			// Two-byte values are big-endian: bytes 0x03 and 0xE8 give 0x03 << 8 | 0xE8 = 1000.
			if (size=="UWORD" || size=="SWORD") {
				value = (data[parameters.get(i).GetOffset()] << 8 | data[parameters.get(i).GetOffset() + 1]);
			}else if (size=="UBYTE" || size=="SBYTE") {
				value = data[parameters.get(i).GetOffset()];
			}
			// The raw value is stored and then converted by the parameter's own CalculateValue, so
			// each subclass defines the scaling.
			parameters.get(i).SetIValue(value);
			parameters.get(i).CalculateValue();
			parameters.get(i).CheckPickValue();
			// Both alert flags are cleared each frame and set again only if this frame's value is
			// at a limit.
			parameters.get(i).SetMaxAlert(false);
			parameters.get(i).SetMinAlert(false);
			if (parameters.get(i).IsAlertMinEnabled())
			{
				// Limits are compared against the raw integer value, not the scaled value; with an
				// alert minimum of 10, a raw value of 10 sets the alert.
				if (parameters.get(i).GetIValue() <= parameters.get(i).GetAlertMinValue())
				{
					parameters.get(i).SetMinAlert(true);
					isAlert = true;
				}
				else if (parameters.get(i).GetMinAlert() && parameters.get(i).GetIValue() >= (parameters.get(i).GetAlertMinValue() + parameters.get(i).getAlertMinHysteresis()))
				{
					parameters.get(i).SetMinAlert(false);
				}
			}
			if (parameters.get(i).IsAlertMaxEnabled())
			{
				// With an alert maximum of 6000 on Rpm, a raw value of 6000 or more sets the max
				// alert and the shared isAlert flag.
				if (parameters.get(i).GetIValue() >= parameters.get(i).GetAlertMaxValue())
				{
					parameters.get(i).SetMaxAlert(true);
					isAlert = true;
				}
				else if (parameters.get(i).GetMaxAlert() && parameters.get(i).GetIValue() <= (parameters.get(i).GetAlertMaxValue() - parameters.get(i).getAlertMaxHysteresis()))
				{
					parameters.get(i).SetMaxAlert(false);
				}
			}
		}
		return;
	}

	public boolean isAlert() {
		return isAlert;
	}

	public void setAlert(boolean isAlert) {
		this.isAlert = isAlert;
	}

	// Preferences
	
	public void SaveParametersPreferences() {
		// Display slots are saved by short name rather than index, so they still resolve correctly
		// if the list order changes.
		SharedPreferences sharedPref = app.getSharedPreferences("mdpar", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("PortraitThreeIds0", parameters.get(PortraitThreeIds.get(0)).GetShortName());
		editor.putString("PortraitThreeIds1", parameters.get(PortraitThreeIds.get(1)).GetShortName());
		editor.putString("PortraitThreeIds2", parameters.get(PortraitThreeIds.get(2)).GetShortName());
		editor.putString("LandscapeFourIds0", parameters.get(LandscapeFourIds.get(0)).GetShortName());
		editor.putString("LandscapeFourIds1", parameters.get(LandscapeFourIds.get(1)).GetShortName());
		editor.putString("LandscapeFourIds2", parameters.get(LandscapeFourIds.get(2)).GetShortName());
		editor.putString("LandscapeFourIds3", parameters.get(LandscapeFourIds.get(3)).GetShortName());
		editor.putString("LandscapeOneIds0", parameters.get(LandscapeOneIds.get(0)).GetShortName());
		editor.putString("LandscapeOneIds1", parameters.get(LandscapeOneIds.get(1)).GetShortName());
		editor.putString("LandscapeOneIds2", parameters.get(LandscapeOneIds.get(2)).GetShortName());
		editor.putString("LandscapeOneIds3", parameters.get(LandscapeOneIds.get(3)).GetShortName());
		editor.putString("LandscapeOneIds4", parameters.get(LandscapeOneIds.get(4)).GetShortName());
		editor.putString("LandscapeOneIds5", parameters.get(LandscapeOneIds.get(5)).GetShortName());
		editor.putInt("LandscapeOneActiveDisplay", LandscapeOneActiveDisplay);
		editor.putInt("LandscapeDisplayCount", this.LandscapeDisplayCount);
		
		// Per-parameter limits and alert settings are keyed by short name plus a suffix, such as
		// "Rpm_user_min".
		for (int i = 0; i < this.parameters.size(); ++i) {
			BaseParameter par = parameters.get(i);
			editor.putInt(par.shortName + "_user_min", par.GetUserMinValue());
			editor.putInt(par.shortName + "_user_max", par.GetUserMaxValue());

			editor.putBoolean(par.shortName + "_alert_min_enabled", par.IsAlertMinEnabled());
			editor.putInt(par.shortName + "_alert_min_value", par.GetAlertMinValue());
			editor.putBoolean(par.shortName + "_alert_max_enabled", par.IsAlertMaxEnabled());
			editor.putInt(par.shortName + "_alert_max_value", par.GetAlertMaxValue());
			
			// Only the parameter with short name "Afr" also stores its 0 V and 5 V calibration and
			// lambda controller setting; the cast relies on that short name belonging to the Afr
			// class.
			if (par.shortName.equals("Afr"))
			{
				editor.putFloat(par.shortName + "_calib_0V", ((Afr)par).GetAfr0VCalib());
				editor.putFloat(par.shortName + "_calib_5V", ((Afr)par).GetAfr5VCalib());
				editor.putInt(par.shortName + "_lambda_controller", ((Afr)par).getLambdaController());
			}
		}

		// commit writes synchronously before returning.
		editor.commit();

	}

	public void LoadParametersPreferences() {
		SharedPreferences sharedPref = app.getSharedPreferences("mdpar", Context.MODE_PRIVATE);
		// Any exception while restoring the slots resets all thirteen of them to index 0.
		try {
			PortraitThreeIds.set(0, GetParameterIdByShortName(sharedPref.getString("PortraitThreeIds0", "")));
			PortraitThreeIds.set(1, GetParameterIdByShortName(sharedPref.getString("PortraitThreeIds1", "")));
			PortraitThreeIds.set(2, GetParameterIdByShortName(sharedPref.getString("PortraitThreeIds2", "")));
			LandscapeFourIds.set(0, GetParameterIdByShortName(sharedPref.getString("LandscapeFourIds0", "")));
			LandscapeFourIds.set(1, GetParameterIdByShortName(sharedPref.getString("LandscapeFourIds1", "")));
			LandscapeFourIds.set(2, GetParameterIdByShortName(sharedPref.getString("LandscapeFourIds2", "")));
			LandscapeFourIds.set(3, GetParameterIdByShortName(sharedPref.getString("LandscapeFourIds3", "")));
			LandscapeOneIds.set(0, GetParameterIdByShortName(sharedPref.getString("LandscapeOneIds0", "")));
			LandscapeOneIds.set(1, GetParameterIdByShortName(sharedPref.getString("LandscapeOneIds1", "")));
			LandscapeOneIds.set(2, GetParameterIdByShortName(sharedPref.getString("LandscapeOneIds2", "")));
			LandscapeOneIds.set(3, GetParameterIdByShortName(sharedPref.getString("LandscapeOneIds3", "")));
			LandscapeOneIds.set(4, GetParameterIdByShortName(sharedPref.getString("LandscapeOneIds4", "")));
			LandscapeOneIds.set(5, GetParameterIdByShortName(sharedPref.getString("LandscapeOneIds5", "")));
		} catch (Exception e) {
			PortraitThreeIds.set(0, 0);
			PortraitThreeIds.set(1, 0);
			PortraitThreeIds.set(2, 0);
			LandscapeFourIds.set(0, 0);
			LandscapeFourIds.set(1, 0);
			LandscapeFourIds.set(2, 0);
			LandscapeFourIds.set(3, 0);
			LandscapeOneIds.set(0, 0);
			LandscapeOneIds.set(1, 0);
			LandscapeOneIds.set(2, 0);
			LandscapeOneIds.set(3, 0);
			LandscapeOneIds.set(4, 0);
			LandscapeOneIds.set(5, 0);
		}

		// Defaults are the first single-view slot and four landscape displays.
		LandscapeOneActiveDisplay = sharedPref.getInt("LandscapeOneActiveDisplay", 0);
		LandscapeDisplayCount = sharedPref.getInt("LandscapeDisplayCount", 4);
		
		// Saved values override the defaults each parameter set in its constructor; when a key is
		// missing, the current value is kept.
		for (int i = 0; i < this.parameters.size(); ++i) {
			BaseParameter par = this.parameters.get(i);
			par.SetUserMinValue(sharedPref.getInt(par.shortName + "_user_min", par.GetUserMinValue()));
			par.SetUserMaxValue(sharedPref.getInt(par.shortName + "_user_max", par.GetUserMaxValue()));
			// Alerts are off unless they were saved as enabled.
			par.SetAlertMinEnabled(sharedPref.getBoolean(par.shortName + "_alert_min_enabled", false));
			par.SetAlertMinValue(sharedPref.getInt(par.shortName + "_alert_min_value", par.GetAlertMinValue()));
			par.SetAlertMaxEnabled(sharedPref.getBoolean(par.shortName + "_alert_max_enabled", false));
			// When no alert maximum was saved, it defaults to the parameter's user maximum.
			par.SetAlertMaxValue(sharedPref.getInt(par.shortName + "_alert_max_value", par.GetUserMaxValue()));
			
			if (par.shortName=="Afr")
			{
				((Afr)par).SetAfr0VCalib(sharedPref.getFloat(par.shortName + "_calib_0V", ((Afr)par).GetAfr0VCalib()));
				((Afr)par).SetAfr5VCalib(sharedPref.getFloat(par.shortName + "_calib_5V", ((Afr)par).GetAfr5VCalib()));
				((Afr)par).setLambdaController(sharedPref.getInt(par.shortName + "_lambda_controller", ((Afr)par).getLambdaController()));
			}
		}
	}

	/**
	 * Writes only the landscape display count, leaving the other saved settings unchanged.
	 */
	public void SaveLandscapeDisplayCount() {
		SharedPreferences sharedPref = app.getSharedPreferences("mdpar", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("LandscapeDisplayCount", this.LandscapeDisplayCount);
		editor.commit();
	}

}

/*
 * Builds frames of 49 data values, places raw readings at a parameter's offset, and checks what
 * the app's Parameters decodes from them, including alert flags that depend on limits and their
 * enable switches.
 */
package com.caltatra.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltatra.multidisplay.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParametersTest
{
	private Parameters parameters = ((MyApplication)RuntimeEnvironment.getApplication()).GetParameters();
	private BaseParameter clt = parameters.GetParameterByShortName("Clt");

	private void DecodeClt(int raw)
	{
		// Every value but Clt's stays zero, so each call decodes a fresh frame with only this
		// reading.
		int[] data = new int[49];
		data[clt.GetOffset()] = raw;
		parameters.DecodeData(data);
	}

	@Test
	public void frameOfTheDeviceVersionHoldsEveryParameter()
	{
		int bytes = 0;
		for (BaseParameter parameter : parameters.GetParameters())
			bytes = Math.max(bytes, parameter.GetOffset() + parameter.GetParameterSizeInBytes());
		// The largest end offset must equal 49, the frame length the helpers build.
		assertEquals(49, bytes);
	}

	@Test
	public void analogInputsTopReadingIsTheTopOfItsRange()
	{
		BaseParameter analogIn = parameters.GetParameterByShortName("AnalogIn");
		int[] data = new int[49];
		// The reading is stored high byte first: 1023 gives 3 here and 255 next.
		data[analogIn.GetOffset()] = 1023 >> 8;
		data[analogIn.GetOffset() + 1] = 1023 & 0xFF;
		parameters.DecodeData(data);
		assertEquals(analogIn.GetMaxValue(), analogIn.GetFValue(), 0.001f);
	}

	@Test
	public void alertsFireAtOrPastAnEnabledLimitOnly()
	{
		clt.SetAlertMinValue(50);
		clt.SetAlertMaxValue(150);
		// The limits are still disabled, so 20, below the minimum of 50, must raise no alert.
		DecodeClt(20);
		assertFalse(parameters.isAlert());

		clt.SetAlertMinEnabled(true);
		clt.SetAlertMaxEnabled(true);
		// 50 and 150 sit on the limits and alert; 51 and 149 lie inside and clear.
		DecodeClt(50);
		assertTrue(clt.GetMinAlert() && parameters.isAlert());
		DecodeClt(51);
		assertFalse(clt.GetMinAlert() || parameters.isAlert());
		DecodeClt(150);
		assertTrue(clt.GetMaxAlert() && parameters.isAlert());
		DecodeClt(149);
		assertFalse(clt.GetMaxAlert() || parameters.isAlert());
	}
}

/*
 * Robolectric tests of the other screens: display configuration edits and clamping, the
 * all-parameters drawing, lambda calibration, the rpm alert's toast and sound, and the version
 * page. Drag moves a SeekBar and then calls its listener's release callback, where these screens
 * save. AlertOverRpm6000 and SendRpm push frames through a FoldingFrameHandler straight into its
 * handleMessage. Most saving checks build a fresh Parameters from the application, which reads
 * back only what was stored.
 */
package com.caltatra.multidisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltatra.parameters.Afr;
import com.caltatra.parameters.BaseParameter;
import com.caltatra.parameters.Parameters;
import com.example.multidisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Display config, all parameters, lambda configuration, alerts and the version page. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	private MyApplication app = (MyApplication)RuntimeEnvironment.getApplication();

	/** Drags a bar as a user does: the position, then the release that saves. */
	private static void Drag(SeekBar bar, int progress)
	{
		// setProgress alone does not call onStopTrackingTouch, so the listener is called by hand.
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	@Test
	public void displayConfigEditsAreSavedAndLoadedAtTheNextStart()
	{
		Parameters parameters = app.GetParameters();
		int clt = parameters.GetParameterIdByShortName("Clt");
		// The intent carries the parameter's index under the "parameter" key, as the multidisplay
		// screen sends it.
		Intent intent = new Intent(app, DisplayConfigActivity.class).putExtra("parameter", clt);
		DisplayConfigActivity screen = Robolectric.buildActivity(DisplayConfigActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Coolant temp", ((Spinner)screen.findViewById(R.id.parameters_spinner)).getSelectedItem());
		// A release without a move keeps the loaded count.
		SeekBar count = (SeekBar)screen.findViewById(R.id.displayLandscapeCountBar);
		Drag(count, count.getProgress());
		// Even a release at the same progress saves, and the stored count reads back as 4.
		assertEquals(4, new Parameters(app).GetLandscapeDisplayCount());

		// Clt runs from -40 to 120: progress counts from -40, the alert bars from raw 0.
		Drag((SeekBar)screen.findViewById(R.id.userMinBar), 60);
		// Min progress 60 gives -40 + 60 = 20, and max progress 150 gives 110; both are asserted
		// after loading.
		Drag((SeekBar)screen.findViewById(R.id.userMaxBar), 150);
		((CheckBox)screen.findViewById(R.id.alertMaxCheckBox)).performClick();
		// Alert progress 140 is stored raw as 140 and shown as 140 - 40 = 100.
		Drag((SeekBar)screen.findViewById(R.id.alertMaxSeekBar), 140);
		// Progress 10 saves a landscape count of 1, checked in the text here and in storage below.
		Drag(count, 10);
		assertEquals("100", ((TextView)screen.findViewById(R.id.alertMaxValueText)).getText().toString());
		assertEquals("1", ((TextView)screen.findViewById(R.id.displayLandscapeCountText)).getText().toString());

		BaseParameter loaded = new Parameters(app).GetParameterByShortName("Clt");
		assertEquals(20, loaded.GetUserMinValue());
		assertEquals(110, loaded.GetUserMaxValue());
		assertTrue(loaded.IsAlertMaxEnabled());
		assertFalse(loaded.IsAlertMinEnabled());
		assertEquals(140, loaded.GetAlertMaxValue());
		assertEquals(1, new Parameters(app).GetLandscapeDisplayCount());
	}

	@Test
	public void displayConfigKeepsUserMinBelowMax()
	{
		Intent intent = new Intent(app, DisplayConfigActivity.class).putExtra("parameter", 0);
		DisplayConfigActivity screen = Robolectric.buildActivity(DisplayConfigActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Max is set first to 50, then min is dragged above it to 80; the screen holds min at the
		// max.
		Drag((SeekBar)screen.findViewById(R.id.userMaxBar), 50);
		Drag((SeekBar)screen.findViewById(R.id.userMinBar), 80);
		assertEquals(screen.actualParameter.GetUserMaxValue(), screen.actualParameter.GetUserMinValue());
		// screen.offset links progress to value, so progress 50 is the value 50 - offset for both
		// bounds.
		assertEquals(50 - screen.offset, screen.actualParameter.GetUserMinValue());
	}

	@Test
	public void allParametersListsNameValueAndUnit()
	{
		Parameters parameters = app.GetParameters();
		// Set up before the screen opens, so the alert at the end has its sound registered and its
		// handler ready.
		FoldingFrameHandler handler = AlertOverRpm6000();
		AllParametersActivity screen = Robolectric.buildActivity(AllParametersActivity.class).setup().get();
		// An all-zero frame fixes the drawn values; Clt shows -40.
		parameters.DecodeData(new int[49]);
		final List<String> drawn = new ArrayList<String>();
		// A canvas that records each drawText string in call order instead of drawing it.
		Canvas recorder = new Canvas(Bitmap.createBitmap(700, 1200, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				drawn.add(text);
			}
		};
		screen.drawView.onDraw(recorder);
		// Three strings per parameter, in list order: name, value string, unit.
		assertEquals(3 * parameters.Size(), drawn.size());
		for (int i = 0; i < parameters.Size(); i++)
		{
			BaseParameter parameter = parameters.GetParameters().get(i);
			assertEquals(parameter.GetName(), drawn.get(3 * i));
			assertEquals(parameter.GetFValueString(), drawn.get(3 * i + 1));
			assertEquals(parameter.GetUnit(), drawn.get(3 * i + 2));
		}
		assertTrue(drawn.contains("Engine speed") && drawn.contains("RPM") && drawn.contains("-40"));

		// An alert that starts while this screen is in front shows the alert toast.
		SendRpm(handler, 7000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void lambdaConfigurationChangesAfrAndSurvivesARestart()
	{
		Afr afr = (Afr)app.GetParameters().GetAfrParameter();
		// With the internal controller, raw 0 calculates to 0; this is compared after the
		// calibration change below.
		float internal = afr.CalculateValue(0);
		ConfigurationActivity screen = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
		SeekBar calib0V = (SeekBar)screen.findViewById(R.id.afr0vCalibBar);
		SeekBar calib5V = (SeekBar)screen.findViewById(R.id.afr5vCalibBar);
		assertFalse(calib0V.isEnabled());

		screen.findViewById(R.id.externalRadioButton).performClick();
		assertTrue(calib0V.isEnabled());
		// A release without a move keeps the calibration.
		float calib5 = afr.GetAfr5VCalib();
		Drag(calib5V, calib5V.getProgress());
		assertEquals(calib5, afr.GetAfr5VCalib(), 0f);
		// Progress 400 sets the 0 V calibration to 5.0, which is shown in the text and used for
		// raw 0.
		Drag(calib0V, 400);
		assertEquals("5.0", ((TextView)screen.findViewById(R.id.afr0vCalibText)).getText().toString());
		assertEquals(0f, internal, 0f);
		assertEquals(5.0f, afr.CalculateValue(0), 0.001f);
		afr.SetIValue(255);
		afr.CalculateValue();
		// Raw 255 now gives 22.39 from the new 0 V point and the unchanged 5 V point.
		assertEquals(22.39f, afr.GetFValue(), 0.001f);

		// A fresh Parameters keeps the external controller and the 5.0 calibration, so both were
		// saved.
		Afr restarted = (Afr)new Parameters(app).GetAfrParameter();
		assertEquals(Afr.ExternalController, restarted.getLambdaController());
		assertEquals(5.0f, restarted.GetAfr0VCalib(), 0.001f);
		assertEquals(5.0f, restarted.CalculateValue(0), 0.001f);

		screen.findViewById(R.id.internalRadioButton).performClick();
		assertFalse(calib0V.isEnabled());
		assertEquals(Afr.InternalController, ((Afr)new Parameters(app).GetAfrParameter()).getLambdaController());
	}

	/** Rpm's max alert on at 6000, the alert sound at hand, and the handler the link feeds. */
	private FoldingFrameHandler AlertOverRpm6000()
	{
		Uri attention = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.attention);
		// ShadowMediaPlayer rejects a data source with no registered media info, so the alert
		// sound's resource is registered before any player uses it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, attention), new ShadowMediaPlayer.MediaInfo());
		BaseParameter rpm = app.GetParameters().GetParameterByShortName("Rpm");
		rpm.SetAlertMaxEnabled(true);
		rpm.SetAlertMaxValue(6000);
		FoldingFrameHandler handler = new FoldingFrameHandler();
		handler.SetApplication(app);
		return handler;
	}

	private void SendRpm(FoldingFrameHandler handler, int value)
	{
		int[] data = new int[49];
		int offset = app.GetParameters().GetParameterByShortName("Rpm").GetOffset();
		data[offset] = value >> 8;
		data[offset + 1] = value & 0xFF;
		// arg1 is the data length and obj the array. handleMessage runs at once on the test
		// thread, with no looper in between.
		handler.handleMessage(handler.obtainMessage(handler.RECEIVE_MESSAGE, data.length, -1, data));
	}

	@Test
	public void frameOverAnEnabledMaxShowsTheAlertAndPlaysTheSound()
	{
		FoldingFrameHandler handler = AlertOverRpm6000();
		ActivityController<MultidisplayActivity> first = Robolectric.buildActivity(MultidisplayActivity.class).setup();
		MultidisplayActivity screen = first.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowToast.getLatestToast());

		SendRpm(handler, 7000);
		shadowOf(Looper.getMainLooper()).idle();

		View toast = ShadowToast.getLatestToast().getView();
		// The alert text is the parameter name, a non-breaking space and HIGH; trim drops any
		// padding around it.
		assertEquals("Engine speed\u00a0HIGH", ((TextView)toast.findViewById(R.id.alertText)).getText().toString().trim());
		MediaPlayer ring = screen.ring;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ring).getState());

		// The toast comes again every 2 s while the alert lasts, and goes when it ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// 2.1 s covers the first toast and one repeat at 2 s.
		assertEquals(2, ShadowToast.shownToastCount());
		// A screen opened during the alert runs one timer: the toast at once, then 2 s later.
		first.pause();
		Robolectric.buildActivity(MultidisplayActivity.class).setup();
		SendRpm(handler, 7000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// The new screen adds two toasts, one at once and one after 2 s; the paused first screen
		// adds none, so one timer runs.
		assertEquals(4, ShadowToast.shownToastCount());
		SendRpm(handler, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// A frame at 0 ends the alert, and the shown toast is cancelled within 200 ms.
		assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
	}

	@Test
	public void versionPageShowsTheVersion()
	{
		VersionActivity screen = Robolectric.buildActivity(VersionActivity.class).setup().get();
		List<String> texts = new ArrayList<String>();
		CollectTexts(screen.getWindow().getDecorView(), texts);
		assertTrue(texts.contains("Multidisplay"));
		assertTrue(texts.contains("1.0"));
	}

	private static void CollectTexts(View view, List<String> texts)
	{
		// Walks the whole view tree depth first, collecting the text of every TextView.
		if (view instanceof TextView)
			texts.add(((TextView)view).getText().toString());
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup)view).getChildCount(); i++)
				CollectTexts(((android.view.ViewGroup)view).getChildAt(i), texts);
	}
}

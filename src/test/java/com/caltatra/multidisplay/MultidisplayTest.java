/*
 * Draws and drives the multidisplay screen: portrait bars read back pixel by pixel, a long press
 * that opens DisplayConfigActivity for the pressed slot, and, in landscape, the bar-count menu,
 * swipes between slots, the max-pick reset tap and text fitting. Frame builds 49-value data with
 * only Rpm and Clt set. Touch feeds single motion events straight to the view. Saved settings are
 * checked by reading a fresh Parameters from the application.
 */
package com.caltatra.multidisplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.caltatra.parameters.Parameters;
import com.example.multidisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap.getPixel return what the canvas actually drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultidisplayTest
{
	private MyApplication app = (MyApplication)RuntimeEnvironment.getApplication();
	private Parameters parameters = app.GetParameters();

	private int[] Frame(int rpm, int cltRaw)
	{
		int[] data = new int[49];
		int offset = parameters.GetParameterByShortName("Rpm").GetOffset();
		// Rpm takes two values, high byte first: 2500 gives 9 and 196.
		data[offset] = rpm >> 8;
		data[offset + 1] = rpm & 0xFF;
		data[parameters.GetParameterByShortName("Clt").GetOffset()] = cltRaw;
		return data;
	}

	private static void Touch(multidisplayView view, int action, int x, int y)
	{
		view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void portraitDrawsThreeBarsOfTheSlotsValues()
	{
		parameters.SetPortrait(0, parameters.GetParameterIdByShortName("Rpm"));
		parameters.SetPortrait(1, parameters.GetParameterIdByShortName("Clt"));
		parameters.SetPortrait(2, parameters.GetParameterIdByShortName("Speed"));
		MultidisplayActivity screen = Robolectric.buildActivity(MultidisplayActivity.class).setup().get();
		// Rpm at a quarter of 0..10000, Clt at three quarters of -40..120, Speed at 0.
		parameters.DecodeData(Frame(2500, 120));
		screen.FrameDecoded();

		multidisplayView view = screen.drawView;
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		// Three bars are stacked, each a third of the view. In Bar the fill strip runs from two
		// thirds of a bar's height to its bottom margin, so five sixths falls inside it.
		int barHeight = view.getHeight() / 3;
		int fillY = barHeight * 5 / 6;
		float[] fills = {0.25f, 0.75f, 0f};
		for (int bar = 0; bar < 3; bar++)
		{
			int y = bar * barHeight + fillY;
			// The fill ends near width times fill, so a pixel 10 px to the left should be green
			// and one 20 px to the right should be the dark gray track.
			int filledTo = (int)(view.getWidth() * fills[bar]);
			// Skipped for Speed at 0, where nothing is filled and the left sample would fall in
			// the margin.
			if (filledTo > 20)
				assertEquals(Color.GREEN, picture.getPixel(filledTo - 10, y));
			assertEquals(Color.DKGRAY, picture.getPixel(filledTo + 20, y));
			// the max pick box at the bar's top left
			assertEquals(Color.YELLOW, picture.getPixel(1, bar * barHeight + barHeight / 6));
		}
	}

	@Test
	public void longPressPicksTheSlotsParameterInDisplayConfig() throws Exception
	{
		MultidisplayActivity screen = Robolectric.buildActivity(MultidisplayActivity.class).setup().get();
		multidisplayView view = screen.drawView;
		// The middle of the view lies in the second of the three portrait bars, so slot 1 is the
		// one configured.
		int middle = view.getHeight() / 2;
		Touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2, middle);
		// The long press is a timer of 500 ms on real time.
		for (int i = 0; i < 50 && shadowOf(screen).peekNextStartedActivityForResult() == null; i++)
			Thread.sleep(100);
		Touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2, middle);
		Intent config = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(DisplayConfigActivity.class.getName(), config.getComponent().getClassName());
		assertEquals(parameters.GetPortrait(1), config.getIntExtra("parameter", -1));

		// Left with back before a choice: no result, the slot stays.
		int shown = parameters.GetPortrait(1);
		shadowOf(screen).receiveResult(config, Activity.RESULT_CANCELED, null);
		assertEquals(shown, parameters.GetPortrait(1));

		DisplayConfigActivity chooser = Robolectric.buildActivity(DisplayConfigActivity.class, config).setup().get();
		int rpm = parameters.GetParameterIdByShortName("Rpm");
		((Spinner)chooser.findViewById(R.id.parameters_spinner)).setSelection(rpm);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(screen).receiveResult(config, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

		assertEquals(rpm, parameters.GetPortrait(1));
		// A fresh Parameters reads the stored settings, so this proves the pick was saved and not
		// only held in memory.
		assertEquals(rpm, new Parameters(app).GetPortrait(1));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeMenuSwipeAndMaxPickReset()
	{
		MultidisplayActivity screen = Robolectric.buildActivity(MultidisplayActivity.class).setup().get();
		multidisplayView view = screen.drawView;
		shadowOf(screen).clickMenuItem(R.id.display_four);
		assertEquals(4, new Parameters(app).GetLandscapeDisplayCount());
		shadowOf(screen).clickMenuItem(R.id.display_one);
		assertEquals(1, new Parameters(app).GetLandscapeDisplayCount());

		// A swipe left steps to the next of the six slots, a swipe right back, wrapping at 0.
		int w = view.getWidth();
		// Down at three quarters of the width and up at one quarter: a leftward swipe of half the
		// width, from slot 0 to slot 1.
		Touch(view, MotionEvent.ACTION_DOWN, w * 3 / 4, 200);
		Touch(view, MotionEvent.ACTION_MOVE, w / 4, 200);
		Touch(view, MotionEvent.ACTION_UP, w / 4, 200);
		assertEquals(1, parameters.GetLandscapeActiveDisplay());
		for (int i = 0; i < 2; i++)
		{
			Touch(view, MotionEvent.ACTION_DOWN, w / 4, 200);
			Touch(view, MotionEvent.ACTION_MOVE, w * 3 / 4, 200);
			Touch(view, MotionEvent.ACTION_UP, w * 3 / 4, 200);
		}
		// Two right swipes from slot 1 go to 0 and then wrap to 5.
		assertEquals(5, parameters.GetLandscapeActiveDisplay());

		// A tap on the top-left box resets the shown parameter's max pick.
		parameters.SetLandscapeOne(parameters.GetParameterIdByShortName("Rpm"));
		parameters.DecodeData(Frame(7000, 0));
		parameters.DecodeData(Frame(3000, 0));
		int rpm = parameters.GetLandscapeOneActive();
		assertEquals("7,000", parameters.GetParameterMaxPickString(rpm));
		// (10, 10) lies inside the top-left box, which is a quarter of the width by a third of the
		// bar's height.
		Touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		Touch(view, MotionEvent.ACTION_UP, 10, 10);
		// The first frame after the reset sets the max pick from scratch, so it reads 3000 and not
		// 7000.
		parameters.DecodeData(Frame(3000, 0));
		assertEquals("3,000", parameters.GetParameterMaxPickString(rpm));

		// With four bars the value line fits in its quarter of the window.
		parameters.SetLandscapeFour(0, rpm);
		shadowOf(screen).clickMenuItem(R.id.display_four);
		Bitmap bar = view.barDisplay1.GetBarBitmap();
		// The value line sits between one and two thirds of the bar's height. Black in the column
		// 2 px from the right edge means SetFittingTextSize shrank the text to end inside the
		// margin.
		for (int y = bar.getHeight() / 3; y < bar.getHeight() * 2 / 3; y++)
			assertEquals(Color.BLACK, bar.getPixel(bar.getWidth() - 2, y));
	}
}

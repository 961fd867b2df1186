/*
 * Checks that the package's launch intent resolves to MainActivity, and that each of the six grid
 * items shows its label and opens its screen.
 */
package com.caltatra.multidisplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.example.multidisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void launcherMenuOpensEachScreen() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Runs pending main-thread work so the grid has its item views before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		GridView grid = (GridView)main.findViewById(R.id.gridMainMenu);
		String[] labels = {"Multidisplay", "Connection", "All parameters", "Information", "About", "Configuration"};
		// Items 3 and 4 both open VersionActivity; both arrays follow the grid's position order.
		Class<?>[] screens = {MultidisplayActivity.class, SettingActivity.class, AllParametersActivity.class,
				VersionActivity.class, VersionActivity.class, ConfigurationActivity.class};
		assertEquals(6, grid.getChildCount());
		for (int i = 0; i < 6; i++)
		{
			assertEquals(labels[i], ((TextView)grid.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
			// Each click must start the matching screen. getNextStartedActivity also removes that
			// launch, so the next pass sees only its own.
			grid.performItemClick(grid.getChildAt(i), i, i);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

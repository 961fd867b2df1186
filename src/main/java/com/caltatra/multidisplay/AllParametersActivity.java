/*
 * Shows an allParametersView full screen over a background image and redraws it on each
 * FrameDecoded call, keeping the alert handling inherited from BaseActivity.
 */
package com.caltatra.multidisplay;

import android.graphics.Color;
import android.os.Bundle;

import com.example.multidisplay.R;

public class AllParametersActivity extends BaseActivity {

	allParametersView drawView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drawView = new allParametersView(this);
		drawView.setBackgroundColor(Color.BLACK);
		// set background image
		drawView.setBackgroundResource(R.drawable.otto_background);

		setContentView(drawView);
		drawView.requestFocus();
	}

	@Override
	public void FrameDecoded() {
		// The base call runs first, so alert checking happens before each redraw.
		super.FrameDecoded();
		drawView.invalidate();
	}
}

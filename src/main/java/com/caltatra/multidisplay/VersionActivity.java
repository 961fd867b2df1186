/*
 * Shows the activity_version layout and nothing else; it extends plain Activity, not BaseActivity.
 */
package com.caltatra.multidisplay;

import android.app.Activity;
import android.os.Bundle;

import com.example.multidisplay.R;

public class VersionActivity extends Activity
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
	}
        
}

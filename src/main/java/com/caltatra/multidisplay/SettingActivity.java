/*
 * Settings screen whose two handlers either open the connection flow or close the screen. Connect
 * and Close take a View, which is the signature Android requires for click handlers named in a
 * layout.
 */
package com.caltatra.multidisplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.multidisplay.R;

public class SettingActivity extends BaseActivity
{
	Button connectButton = null;
	Button exitButton = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        connectButton = (Button)findViewById(R.id.connect_button);
    }
    
    public void Connect(View v)
    {
    	StartConnectActivity();
    }
    
    public void Close(View v)
    {
    	finish();
    }
    
    /**
     * Uses startActivity rather than startActivityForResult, so this screen stays underneath and
     * receives no outcome from the connection attempt.
     */
    void StartConnectActivity()
    {
    	Intent serverIntent = new Intent(this, StartConnectionActivity.class);
    	startActivity(serverIntent);
    }
    
    @Override
    public synchronized void onResume()
    {
    	super.onResume();
    }
}

/*
 * Base for the app's screens: it keeps the display on, registers the resumed activity with
 * MyApplication, and raises alerts for parameters outside their limits. A single Handler chain
 * runs timerRunnable every 100 ms while any parameter reports a min or max alert. The chain is
 * started from onResume, or from FrameDecoded when firstAlert is set. Each run rebuilds a toast
 * listing the alerts, shows it every toastShowTimeTrigger runs and plays a sound every
 * beepTimeTrigger runs. When no alert is left, the chain cancels the toast, stops reposting and
 * sets firstAlert so the next alerting frame restarts it. onPause removes any pending run.
 */
package com.caltatra.multidisplay;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.multidisplay.R;
import com.caltatra.parameters.BaseParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;

public class BaseActivity extends Activity {
	
	protected MyApplication myApplication = null;
	protected String activityName = "BaseActivity";
	
	/**
	 * Thresholds are counted in runs of timerRunnable, which reposts itself every 100 ms.
	 */
	int toastShowTimeTrigger = 20;	//2 sec
	int beepTimeTrigger = 7;		//0.7 sec
	boolean toastIsCancel = true;
	/**
	 * The counters start at or above their thresholds, so the first run of a chain shows the toast
	 * and plays the sound at once. For example, toastShowTime 20 becomes 21 on the first
	 * increment, reaches the trigger and resets to 0.
	 */
	volatile int toastShowTime = toastShowTimeTrigger;
	volatile int beepTime = toastShowTimeTrigger;
	Toast toast = null;
	LayoutInflater inflater = null;
	View layout = null;
	TextView text = null;
	/**
	 * Set when no chain is running, so FrameDecoded starts a chain only on the first alerting
	 * frame after the alerts cleared.
	 */
	volatile boolean firstAlert = true;
	Parameters parameters = null;
	ArrayList <BaseParameter> paramList = null;
	MediaPlayer ring = null;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myApplication = ((MyApplication)getApplication());
		// No activity is registered until onResume sets this one.
		myApplication.setActiveActivity(null);
		parameters = myApplication.GetParameters();
		paramList = parameters.GetParameters();

    	//Music sound alert init
        ring = MediaPlayer.create(getApplication(), R.raw.attention);
    }
	
	@Override
	public synchronized void onResume() {
		super.onResume();
		myApplication.setActiveActivity(this);
		// This chain is the one running, so an alerting frame starts no second one.
		firstAlert = false;
		timerHandler.post(timerRunnable);
	}
	
	@Override
	public synchronized void onPause() {
		super.onPause();
		myApplication.setActiveActivity(null);
		// Drops the pending timer run, which ends the chain until onResume or FrameDecoded posts
		// it again.
		timerHandler.removeCallbacks(timerRunnable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ring != null)
			ring.release();
	}

	//---must be override in child activities---
	public void FrameDecoded()
	{
		// While a chain runs, firstAlert is false, so frames skip this branch. Resetting both
		// counters to their triggers makes the new chain's first run show the toast and beep.
		if (firstAlert && parameters.isAlert()) {
			firstAlert = false;
			toastShowTime = toastShowTimeTrigger;
			beepTime = beepTimeTrigger;
			timerHandler.post(timerRunnable);
		}
		else if (toast != null && !parameters.isAlert() && !toastIsCancel){
			toastIsCancel = true;
		}
	}

	public void FeilureReceive() {

	}
	//---end of override block---

	Handler timerHandler = new Handler();
	ArrayList<BaseParameter> alertParameters = new ArrayList<BaseParameter>();
	
	Runnable timerRunnable = new Runnable() {
		@Override
		public void run() {
			// A screen with this name runs no alert checks, and the chain ends here without
			// reposting.
			if (activityName.equals("DisplayConfigActivity")){
				return;
			}
			
			// The list is reused across runs, so it is emptied before each scan.
			alertParameters.clear();
			
			//read alerts
			for (int i = 0; i < paramList.size(); i++) {
				// A parameter with both min and max alerts set is added once here but gives two
				// lines below.
				if (paramList.get(i).GetMinAlert() || paramList.get(i).GetMaxAlert()){
					alertParameters.add(paramList.get(i));
				}
			}
			
			if (alertParameters.size() > 0){
				// Builds HTML for Html.fromHtml: each alert gives one line with the name in black,
				// then LOW in green or HIGH in red.
				String textH = "";
				for (int i = 0; i < alertParameters.size(); i++) {
					if (alertParameters.get(i).GetMinAlert()){
						textH += "<font color='#000000'>" + alertParameters.get(i).GetName() + "&nbsp;</font><font color='#009933'>LOW</font><br />";
					}					
					if (alertParameters.get(i).GetMaxAlert()){
						textH += "<font color='#000000'>" + alertParameters.get(i).GetName() + "&nbsp;</font><font color='#FF0000'>HIGH</font><br />";
					}					
				}
				
				toastShowTime++;
				if (toastShowTime >= toastShowTimeTrigger){
					toastShowTime = 0;
				
					// The inflater, toast layout, text view and Toast are created on the first
					// show and then reused; only the text is replaced each time.
					if (inflater == null){
						inflater = getLayoutInflater();
					}
					if (layout == null){
						layout = inflater.inflate(R.layout.parameter_alert_toast, (ViewGroup) findViewById(R.id.custom_toast_container));
					}
					if (text == null){
						text = (TextView) layout.findViewById(R.id.alertText);
					}
					text.setText(Html.fromHtml(textH));

					if (toast == null) {
						toast = new Toast(getApplicationContext());
						toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.setView(layout);
					}

					toastIsCancel = false;
					toast.show();
				}
				
				beepTime++;
				if (beepTime >= beepTimeTrigger){
					beepTime = 0;
					ring.setLooping(false);
					ring.start();
				}

				// Reposts only while alerts exist, so the else branch is the only place where the
				// chain ends.
				timerHandler.postDelayed(this, 100);
			}
			else{
				if (toast != null){
					toast.cancel();
				}
				// Lets the next alerting frame restart the chain and show the toast on its first
				// run.
				firstAlert = true;
				toastShowTime = toastShowTimeTrigger;
			}
		}
	};
}

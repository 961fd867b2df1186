/*
 * Full-screen screen that keeps the display on and draws the parameter displays in a custom view.
 * It passes the screen size to that view on resume and after each configuration change. The
 * landscape menu switches between one and four displays. Each decoded frame or receive failure
 * triggers a redraw. A parameter picked in DisplayConfigActivity comes back as a short name and is
 * passed to the view.
 */
package com.caltatra.multidisplay;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.example.multidisplay.R;

public class MultidisplayActivity extends BaseActivity {	
	multidisplayView  drawView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Title removal must be requested before setContentView adds the content.
       requestWindowFeature(Window.FEATURE_NO_TITLE);       
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
       drawView = new multidisplayView(this);
       drawView.setBackgroundColor(Color.BLACK);
       setContentView(drawView);  
       drawView.requestFocus();
    }             
 
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	// The first two menu items, the display-count choices, are enabled only in landscape.
    	if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
    		menu.getItem(0).setEnabled(false);
    		menu.getItem(1).setEnabled(false);        	 
    	} else {
    		menu.getItem(0).setEnabled(true);
    		menu.getItem(1).setEnabled(true);      		 
    	}            	 
        return true;
    }      
    
	@Override
	public synchronized void onResume() {
		super.onResume();
		// The size is sent again on resume, since the screen may have rotated while the activity
		// was away.
		SetLayoutDimensions();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);       
       SetLayoutDimensions();
    }
	
	/**
	 * Request code 113 marks this call, and onActivityResult uses it to pick up the chosen
	 * parameter.
	 */
	public void RunParametersPopupMenu(int eventposition) {
		Intent i = new Intent(this, DisplayConfigActivity.class);			
		i.putExtra("parameter", eventposition);			
		startActivityForResult(i, 113);	
	}
	
	private void SetLayoutDimensions() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Full screen size in pixels, not just the view's size.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);		
		int clientWidth = displaymetrics.widthPixels;
		int clientHeight = displaymetrics.heightPixels;
		drawView.SetClientDimensions(clientWidth, clientHeight);
	}
	
	@Override
	public void FrameDecoded() {
		super.FrameDecoded();
		drawView.invalidate();
	}
	
	@Override
	public void FeilureReceive() {
		drawView.invalidate();
	}
    
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.display_landscape, menu);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		 switch (item.getItemId()) {
		 
		    case R.id.display_one:
		    	// Sets the display count on the view directly. DisplayConfigActivity keeps its own
		    	// count in Parameters.
		    	drawView.SetDisplaysCount(1);
		    	drawView.invalidate();
		        return true;    
		    case R.id.display_four:
		    	drawView.SetDisplaysCount(4);
		    	drawView.invalidate();
		        return true;   
		    default:
		    	return super.onOptionsItemSelected(item);			    	
		    }			
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Codes 111 and 113 are handled the same way. A null Intent, such as when no result was
    	// set, leaves the view unchanged.
    	switch (requestCode) {
    	case 111: //wybor parametrów
    		if (data!=null)
    			drawView.SelectedParameterToDisplay( data.getStringExtra("parameter_short_name") );
    		break;
    	case 113:
    		if (data!=null)
    			drawView.SelectedParameterToDisplay( data.getStringExtra("parameter_short_name") );
    		break;
    		default:
    			break;
    	}
    }
 
}

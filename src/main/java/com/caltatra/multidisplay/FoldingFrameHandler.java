/*
 * Receives the messages ConnectedThread posts. A decoded data frame is passed to
 * Parameters.DecodeData, and then the active activity, if there is one, is told through
 * FrameDecoded. A failure message goes to the application's FeilureReceive.
 */
package com.caltatra.multidisplay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caltatra.parameters.Parameters;

/**
 * Handles messages on the main thread, whichever thread creates it. Call SetApplication before
 * any message arrives.
 */
public class FoldingFrameHandler extends Handler {
	/**
	 * These codes must match the ones ConnectedThread uses when it posts messages.
	 */
	final int RECEIVE_MESSAGE = 1;  
	final int FEILURE_MESSAGE = 2; 
	int[] readBuf;	
    private MyApplication mApplication = null;
    private Parameters parameters = null;  
    
    public FoldingFrameHandler() {
    	super(Looper.getMainLooper());
    }
    
    public void SetApplication(MyApplication app) {
    	mApplication = app;
    	parameters = mApplication.GetParameters();
    }
       
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what) {
        case RECEIVE_MESSAGE:                                                   // if receive message
            readBuf = (int[]) msg.obj;    
            
            // The payload is the int array of frame data bytes, each from 0 to 255.
            parameters.DecodeData(readBuf);
            
	   		 if((mApplication.activeActivity != null)) {
	   			 mApplication.activeActivity.FrameDecoded();
	   		 }
            break;
        case FEILURE_MESSAGE:                                                   // if no data received
        		mApplication.FeilureReceive();	
        	break;
        }
    }
}

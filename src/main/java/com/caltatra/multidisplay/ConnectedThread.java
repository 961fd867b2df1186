package com.caltatra.multidisplay;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Reads the input stream, rebuilds frames laid out as 2, N, header byte, N data bytes, sum byte,
 * 3, and posts each payload that passes the check to the handler. Call SetInputStream and
 * SetApplication before start().
 */
public class ConnectedThread extends Thread {
	
	/**
	 * These codes must match the ones in FoldingFrameHandler.
	 */
	final int RECEIVE_MESSAGE = 1;  		// receive succesful frame message
	final int FEILURE_MESSAGE = 2;			// no data received message
    int bytes; 
    private int noReceiveCounter = 0;
    
    Queue<Integer> fifo = new LinkedList<Integer>();
    /**
     * A frame with N data bytes is N + 5 long, so with N at most 255 it fits in frame[].
     */
    int minFrameLength = 5; 		// frame bytes besides data: start, length, header byte, CRC, stop
    int[]   frame = new int[512]; 
    int     dataLength = 0;
    int     startDataIndex = 0;
    int     mframeCounter = 0;
    int     currFrameLenght = 0;
    int     CRC = 0;
    Iterator<Integer> iterator; 
    
    private FoldingFrameHandler  frameHandler = null;  
    byte[] buffer  = new byte[512]; 
    byte[] buffer2 = new byte[512]; 
    private InputStream mmInStream = null;
    
    public ConnectedThread()  {
    	frameHandler = null;
    }
    
    public void SetApplication(MyApplication app) {
    	if (frameHandler == null) {
    		// The handler is bound to the main looper, so its messages are handled on the UI
    		// thread.
    		frameHandler = new FoldingFrameHandler();
    	}    	
    	frameHandler.SetApplication(app);
    }
    
    public void SetOutputStrem(OutputStream stream) {
    	
    }

    public void SetInputStream(InputStream stream) {
    	mmInStream = stream;
    }
    
    @Override
    public void run() { //ta funkcja jest odpalana w nowym wątku
        try {
        	while (true){
        		if (mmInStream.available() > 0 ) {
        			// read incoming data, return the number of bytes
        			bytes = mmInStream.read(buffer);
        			buffer2 = buffer.clone();	  	
        			
        			noReceiveCounter = 0;			
        			
        			for (int i = 0; i < bytes; i++) {
        				fifo.add(buffer2[i] & 0xFF);
        			}
        			

        			while ( !fifo.isEmpty() ) {        	
				      if ((fifo.peek() == 2) ) {
				    	  	currFrameLenght = 0;
				    	  	// Waits until a minimal frame is buffered before trusting the length
				    	  	// byte.
				    	  	if ( ( fifo.size() >= minFrameLength ) ){
				    	  		iterator = fifo.iterator();            	  		
	
				    	  		iterator.next(); // frame start
				    	  		currFrameLenght = iterator.next();
				    	  		if ( fifo.size() >= minFrameLength + currFrameLenght) {	
				    	  		
				    	  			iterator = fifo.iterator();
				    	  			// Skips to index N + 4, the stop byte, without removing
				    	  			// anything from fifo.
				    	  			for (int i = 0; i < minFrameLength + currFrameLenght - 1; i++) {
				    	  				iterator.next();
				    	  			}
				    	  			int  stopToCheck = iterator.next();	
				    	  			if( stopToCheck == 3 ) {
				    	  				for (int x = 0; x < minFrameLength + currFrameLenght; x++) {
				    	  					frame[x] = fifo.poll();	
				    	  				}
				    	  				// The check is the data bytes summed modulo 256, e.g. 200
				    	  				// + 100 gives 44.
				    	  				CRC = 0;
				    	  				for (int i = 0; i < frame[1]   ; i++) {	    	  					
				    	  					CRC = (byte)(CRC + frame[3+i]);				    	  					
				    	  				}     
				    	  				CRC = CRC & 0xFF;
				    	  				
				    	  				// On a mismatch the frame is already removed and is
				    	  				// dropped without notice.
				    	  				if( frame[3 + currFrameLenght] == CRC ) {
				    	  					mframeCounter++;
				    	  					dataLength = frame[1];
				    	  					int[] data = new int[dataLength];
				    	  					startDataIndex = 3; // for this protocol version
				    	  					for (int i = 0; i < dataLength; i++) {				    			              	
				    	  						data[i] = frame[startDataIndex + i];
				    	  					}	
				    	  					frameHandler.obtainMessage(RECEIVE_MESSAGE, data.length, -1, data).sendToTarget();
				    	  				} 
				    	  			} else {/* Not correct frame */	
				    	  				// Drops only the start byte, so a real start byte later in
				    	  				// fifo can still be found.
				    	  				fifo.poll();
				    	  			}						
				    	  		} else { // wait for the rest of the frame
				    	  			break;
				    	  		}
				    	  	} else { // wait for more data
				    	  		break;
				    	  	}
				      } else /* frame start byte not found (header not correct) */ { 
				    	  fifo.poll();
				      }
        			}
        		}//if available
        		else {
        			// Polls every 5 ms, so 200 empty polls is about one second.
        			SystemClock.sleep(5);
        			noReceiveCounter++;
        			// Equality fires once per silence: the counter keeps rising until data arrives
        			// and resets it.
        			if( noReceiveCounter == 200 ) {    
        				noReceiveCounter = 200;    				    
		    		    frameHandler.obtainMessage(FEILURE_MESSAGE, 0, -1, buffer).sendToTarget();
        			}
        		}//else        		
        	}
        } catch (IOException e) {
            // The link is lost: the values are cleared as on silence.
            frameHandler.obtainMessage(FEILURE_MESSAGE, 0, -1, buffer).sendToTarget();
        }
    }
    
    public void Pause() {
    
    }
    
    public void Reasume() {
    	
    }
}

/*
 * Keeps one Bluetooth RFCOMM link to the peer for the whole application, along with the shared
 * Parameters object and the screen currently registered as active. A caller stores the peer
 * address with SetDeviceAddress and then calls connect. That call closes any earlier socket and
 * streams, opens a new socket to that address and hands its streams to a new ConnectedThread.
 * FrameDecode and FeilureReceive pass events on to activeActivity only when one is set.
 * IsConnected judges the link only by whether that thread is still alive.
 */
package com.caltatra.multidisplay;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.caltatra.parameters.Parameters;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

public class MyApplication extends Application
{
	public static final int DEV_VER_DEFAULT = 0;
	public static final int DEV_VER_DEC = 1;
	public static final int DEV_VER_3_5_2 = 2;
		
	/**
	 * Gates only the debug logs in connect; ResetConnection logs whether or not this is set.
	 */
	private static final boolean D = true;
	private static final String TAG = "Multidisplay";
	private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // 蓝牙串口服务UUID

	/**
	 * Public and mutable, and starts at DEV_VER_3_5_2 rather than DEV_VER_DEFAULT.
	 */
	public int deviceVersion = DEV_VER_3_5_2;
	
	BluetoothAdapter mBTAdapter = null;
	BluetoothSocket mBTSocket = null;
	BluetoothDevice mBTDevice = null;
	InputStream mBTInputStream = null;
	OutputStream mBTOutputStream = null;
	/**
	 * Passed to getRemoteDevice on each connect, so SetDeviceAddress has to run before connect.
	 */
	String mPeerMAC = "";
	public ConnectedThread mConnectedThread = null;
	private Parameters parameters = null;
	public BaseActivity activeActivity = null;
	
	long preferencesTest = 1000;
	
	
	public void setActiveActivity(BaseActivity activity)
	{
		activeActivity = activity;
	}
	
	public BaseActivity getActiveActivity()
	{
		return activeActivity;
	}
	
	public void SetDeviceAddress(String Address)
	{
		mPeerMAC = Address;
	}
	
	/**
	 * Closes the input stream, then the output stream, then the socket. When a field is already
	 * null, that step is skipped, so the call does nothing on a fresh application.
	 */
	public void ResetConnection()
	{
		if(mBTInputStream != null)
		{
			try
			{
				mBTInputStream.close();
			}
			catch (Exception e)
			{ Log.d(TAG, "... MyApplication - ResetConnection(): Failed to close InputStream. msg=" + e.getMessage()); }
			
			// Cleared even when close threw, so a later call does not retry the same stream and
			// connect always starts from empty fields.
			mBTInputStream = null;
			Log.d(TAG, "... MyApplication - ResetConnection(): Close InputStream.");
		}
		
		if(mBTOutputStream != null)
		{
			try
			{
				mBTOutputStream.close();
			}
			catch(Exception e)
			{ Log.d(TAG, "... MyApplication - ResetConnection(): Failed to close OutputStream. msg=" + e.getMessage()); }
			
			mBTOutputStream = null;
			Log.d(TAG, "... MyApplication - ResetConnection(): Close OutputStream.");
		}
		
		if(mBTSocket != null)
		{
			try
			{
				mBTSocket.close();
			}
			catch (Exception e)
			{ Log.d(TAG, "... MyApplication - ResetConnection(): Failed to close BTSocket. msg=" + e.getMessage()); }
			
			mBTSocket=null;
			Log.d(TAG, "... MyApplication - ResetConnection(): Close BTSocket.");
		}
	}
	public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device
	/**
	 * Returns false at the first failing step: socket creation, the blocking connect, or fetching
	 * the streams. Whatever that step left open stays in its field until the next call's
	 * ResetConnection closes it. True means the streams were fetched and a thread was started.
	 */
	public boolean connect()
	{
		ResetConnection();

		if(mBTAdapter == null)
			mBTAdapter = BluetoothAdapter.getDefaultAdapter();

		// Fetched on every connect, so a newly picked device replaces the previous one.
		mBTDevice = mBTAdapter.getRemoteDevice(mPeerMAC);
		
		try
		{
			mBTSocket = mBTDevice.createRfcommSocketToServiceRecord(MY_UUID);
		}
		catch(Exception e)
		{
			return false;
		}
		
		try
		{
			mBTSocket.connect();
		}
		catch(Exception e)
		{
			if (D)
					Log.d(TAG, "... MyApplication - connect(): Exception thrown during connect: " + e.getMessage());
			return false;
		}

		try
		{
			mBTOutputStream = mBTSocket.getOutputStream();
			mBTInputStream = mBTSocket.getInputStream();
		}
		catch(Exception e)
		{
			return false;
		}
				
		// A Java thread starts only once, so every connect makes a new one. The streams and the
		// application are handed over before start(), so the thread never runs without them.
		mConnectedThread = new ConnectedThread();
		mConnectedThread.SetInputStream(mBTInputStream);
		mConnectedThread.SetOutputStrem(mBTOutputStream);
		mConnectedThread.SetApplication(this);
		mConnectedThread.start();
		mConnectedThread.Reasume();
		
		if(D)
			Log.d(TAG, "... MyApplication - connect(): CONNECTED THREAD RUNNING!");
		
		return true;
	}
	
	
	
	final int RECIEVE_MESSAGE = 1;
	
	Queue<Integer> fifo = new LinkedList<Integer>();
	int[] frame = new int[512];
	int mframeCounter = 0;
	
	/**
	 * With activeActivity null nothing happens, and the parameters are not cleared either;
	 * otherwise ClearAllParameters runs before the screen is told.
	 */
	public void FeilureReceive()
	{
		if(activeActivity != null)
		{
			parameters.ClearAllParameters();
			activeActivity.FeilureReceive();
		}
	}
	
	/**
	 * Creates the Parameters object on the first call with this application as its argument, and
	 * returns that same instance on every later call.
	 */
	public Parameters GetParameters()
	{
		CheckIfExistsParameters();
		return parameters;
	}
	
	public void CheckIfExistsParameters()
	{
		if(parameters == null)
		{
			parameters = new Parameters(this);
		}
	}
	
	
	
	public FoldingFrameHandler h = null;

	public void FrameDecode()
	{
		if(activeActivity != null)
		{
			activeActivity.FrameDecoded();
		}
	}

	/**
	 * True only when a thread exists and isAlive. ResetConnection does not clear mConnectedThread,
	 * so the answer follows the thread started by the last successful connect.
	 */
	public boolean IsConnected()
	{
		if(mConnectedThread != null)
		{
			if(mConnectedThread.isAlive())
				return true;
			else
				return false;
		}
		else
			return false;
	}
}

/*
 * Runs the steps toward a Bluetooth connection as soon as it is created. It checks for an adapter,
 * asks for Bluetooth to be enabled when it is off, then opens DeviceListActivity to pick a device.
 * The picked address goes to the application, and MyApplication.connect runs on a worker thread.
 * The screen finishes once that returns, and also at once when there is no adapter or the enable
 * request is refused.
 */
package com.caltatra.multidisplay;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import com.example.multidisplay.R;

public class StartConnectionActivity extends BaseActivity
{
	/**
	 * The two request codes tell onActivityResult which started activity is answering.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private static final int REQUEST_ENABLE_BT = 2;
	BluetoothDevice device;
	private BluetoothAdapter mBluetoothAdapter = null;
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_connection);
		
		Connect();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.start_connection, menu);
		return true;
	}
		
	public void Connect()
	{
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// No default adapter means the device has no Bluetooth, so the screen shows a toast and
		// finishes; return stops the rest of Connect.
		if(mBluetoothAdapter == null)
		{
			Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		// When Bluetooth is off, the device picker opens only after the enable request comes back
		// with RESULT_OK.
		if(!mBluetoothAdapter.isEnabled())
		{
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
		}
		else
		{
			Intent serverIntent = new Intent(this, DeviceListActivity.class);
			startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
		case REQUEST_CONNECT_DEVICE:
			// A cancelled pick skips the whole block and the screen stays open, since only this
			// branch or the worker thread calls finish.
			if(resultCode == Activity.RESULT_OK)
			{
				String Address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				myApplication.SetDeviceAddress(Address);
				// The connect blocks until the link is up or fails, so it runs off the UI thread.
				// This screen finishes when it ends, telling the user when it failed.
				new Thread() {
					@Override
					public void run() {
						final boolean connected = myApplication.connect();
						// Toast and finish touch the UI, so they are posted back to the main
						// thread from the worker.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(!connected)
									Toast.makeText(StartConnectionActivity.this, R.string.not_connected, Toast.LENGTH_SHORT).show();
								finish();
							}
						});
					}
				}.start();
			}
			break;
		case REQUEST_ENABLE_BT:
			if(resultCode == Activity.RESULT_OK)
			{
				Intent serverIntent = new Intent(this, DeviceListActivity.class);
				startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
			}
			else
			{
				Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
}

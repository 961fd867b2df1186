/*
 * Shows the paired Bluetooth devices as name-and-address rows and hands the tapped row's address
 * back to the caller. The adapter rows and the addresses list are filled in the same loop, so a
 * row's position is also its index in addresses.
 */
package com.caltatra.multidisplay;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.multidisplay.R;

import java.util.ArrayList;

/**
 * Lists the paired devices. A tap on one returns its address in EXTRA_DEVICE_ADDRESS with
 * RESULT_OK; back returns RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity
{
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";

	/**
	 * Holds only real addresses, so it stays empty when nothing is paired; the click listener
	 * relies on that to ignore the placeholder row.
	 */
	private ArrayList<String> addresses = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);

		ArrayAdapter<String> pairedDevices = new ArrayAdapter<String>(this, R.layout.device_name);
		for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices())
		{
			pairedDevices.add(device.getName() + "\n" + device.getAddress());
			addresses.add(device.getAddress());
		}
		// With no paired device, the single placeholder row sits at position 0, and 0 >=
		// addresses.size() makes a tap on it do nothing.
		if (addresses.isEmpty())
			pairedDevices.add(getString(R.string.none_paired));

		ListView list = (ListView)findViewById(R.id.paired_devices);
		list.setAdapter(pairedDevices);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The "none paired" line has no address and picks nothing.
				if (position >= addresses.size())
					return;
				Intent result = new Intent();
				result.putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position));
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}
}

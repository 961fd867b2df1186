/*
 * Robolectric tests of the Bluetooth link: the settings path through StartConnectionActivity and
 * DeviceListActivity, a failing connect, a refused enable request, a second connect, and frames
 * fed through the shadow socket into Parameters. setUp pairs two named devices on the shadow
 * adapter. Each test that starts a link stores its ConnectedThread in threads so the @After method
 * can end it. Work from other threads reaches the test through the main looper, which
 * RunNextMessage and WaitUntilFinishing poll for up to 5 s.
 */
package com.caltatra.multidisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.caltatra.parameters.BaseParameter;
import com.caltatra.parameters.Parameters;
import com.example.multidisplay.R;

import ecu.EngineControlUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest
{
	private static final String ECU_ADDRESS = "00:11:22:33:44:55";
	private static final String OTHER_ADDRESS = "00:11:22:33:44:66";

	private MyApplication app;
	private BluetoothAdapter adapter;
	/**
	 * Slots stay null in tests that start no link, and teardown skips them.
	 */
	private ConnectedThread[] threads = new ConnectedThread[2];

	@Before
	public void setUp()
	{
		app = (MyApplication)RuntimeEnvironment.getApplication();
		adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice ecu = adapter.getRemoteDevice(ECU_ADDRESS);
		shadowOf(ecu).setName("ECU");
		BluetoothDevice other = adapter.getRemoteDevice(OTHER_ADDRESS);
		shadowOf(other).setName("Other");
		// The bonded set is a HashSet, so the device list's row order is not fixed; the first test
		// finds the ECU row by its address.
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Arrays.asList(ecu, other)));
	}

	/** The shadow stream never ends the thread: an unplugged link does, as on the phone. */
	@After
	public void unplug() throws Exception
	{
		for (ConnectedThread thread : threads)
		{
			if (thread == null)
				continue;
			thread.SetInputStream(new InputStream() {
				@Override
				public int available() throws IOException { throw new IOException("unplugged"); }
				@Override
				public int read() throws IOException { throw new IOException("unplugged"); }
			});
			// Waits at most 5 s. Joining a thread that has already ended, as after the frame
			// test's own unplug call, returns at once.
			thread.join(5000);
		}
	}

	@Test
	public void settingsConnectThroughDeviceListStartsTheLink() throws Exception
	{
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.connect_button).performClick();
		Intent started = shadowOf(settings).getNextStartedActivity();
		assertEquals(StartConnectionActivity.class.getName(), started.getComponent().getClassName());

		// Bluetooth is off: the screen asks to switch it on, and the user agrees.
		StartConnectionActivity start = Robolectric.buildActivity(StartConnectionActivity.class, started).setup().get();
		// The shadow adapter starts disabled, so the first activity launched is the system enable
		// request.
		Intent enable = shadowOf(start).getNextStartedActivityForResult().intent;
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
		// Enabled before the OK result is delivered, as a phone would be once the user agrees.
		shadowOf(adapter).setEnabled(true);
		shadowOf(start).receiveResult(enable, Activity.RESULT_OK, null);

		Intent list = shadowOf(start).getNextStartedActivityForResult().intent;
		assertEquals(DeviceListActivity.class.getName(), list.getComponent().getClassName());
		DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, list).setup().get();
		ListView paired = (ListView)devices.findViewById(R.id.paired_devices);
		shadowOf(Looper.getMainLooper()).idle();
		// DeviceListActivity builds each row as name, newline, address, so the ECU's row is the
		// one ending in its address; with two devices, the other index is 1.
		int ecu = paired.getAdapter().getItem(0).toString().endsWith(ECU_ADDRESS) ? 0 : 1;
		assertTrue(paired.getAdapter().getItem(ecu).toString().startsWith("ECU\n"));
		paired.performItemClick(paired.getChildAt(ecu), ecu, ecu);
		assertTrue(devices.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());

		// Forwards the picked address to the waiting screen as the platform would, then polls,
		// because the screen does not finish within this call.
		shadowOf(start).receiveResult(list, Activity.RESULT_OK, shadowOf(devices).getResultIntent());
		WaitUntilFinishing(start);
		threads[0] = app.mConnectedThread;
		assertTrue(app.IsConnected());
		assertEquals(ECU_ADDRESS, app.mBTDevice.getAddress());
		// A successful link shows no toast; the next test checks the toast a failed connect shows.
		assertEquals(null, ShadowToast.getLatestToast());

		settings.findViewById(R.id.close_settings_button).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void aDeviceThatDoesNotAnswerIsReported() throws Exception
	{
		shadowOf(adapter).setEnabled(true);
		StartConnectionActivity start = Robolectric.buildActivity(StartConnectionActivity.class).setup().get();
		Intent list = shadowOf(start).getNextStartedActivityForResult().intent;
		// As the second-connect test notes, the shadow hands out one socket per device, so the
		// connect exception set here reaches the socket the app makes.
		BluetoothDevice ecu = adapter.getRemoteDevice(ECU_ADDRESS);
		// The host's socket fails its connect once it is closed.
		BluetoothSocket socket = ecu.createRfcommSocketToServiceRecord(UUID.randomUUID());
		shadowOf(socket).setConnectException(new IOException("out of range"));
		socket.close();
		Intent picked = new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, ECU_ADDRESS);
		// The device list is not opened; the result carries the address as its pick would.
		shadowOf(start).receiveResult(list, Activity.RESULT_OK, picked);
		WaitUntilFinishing(start);
		assertFalse(app.IsConnected());
		assertEquals(start.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusingBluetoothLeaves()
	{
		StartConnectionActivity start = Robolectric.buildActivity(StartConnectionActivity.class).setup().get();
		Intent enable = shadowOf(start).getNextStartedActivityForResult().intent;
		shadowOf(start).receiveResult(enable, Activity.RESULT_CANCELED, null);
		assertTrue(start.isFinishing());
		assertEquals(null, app.mConnectedThread);
	}

	@Test
	public void secondConnectToAnotherDeviceStartsANewLink()
	{
		shadowOf(adapter).setEnabled(true);
		app.SetDeviceAddress(ECU_ADDRESS);
		assertTrue(app.connect());
		threads[0] = app.mConnectedThread;
		// The host hands out one socket for every device; a phone makes a new one per connect.
		ShadowBluetoothDevice.reset();
		app.SetDeviceAddress(OTHER_ADDRESS);
		assertTrue(app.connect());
		threads[1] = app.mConnectedThread;
		assertNotSame(threads[0], threads[1]);
		assertTrue(threads[1].isAlive());
		assertEquals(OTHER_ADDRESS, app.mBTDevice.getAddress());
	}

	@Test
	public void framesFromTheEcuDecodeAndSilenceClearsThem() throws Exception
	{
		MultidisplayActivity screen = Robolectric.buildActivity(MultidisplayActivity.class).setup().get();
		shadowOf(adapter).setEnabled(true);
		app.SetDeviceAddress(ECU_ADDRESS);
		assertTrue(app.connect());
		threads[0] = app.mConnectedThread;
		// Bytes sent through ecu go into the shadow socket's input stream, which the connected
		// thread reads.
		EngineControlUnit ecu = new EngineControlUnit(shadowOf(app.mBTSocket).getInputStreamFeeder());

		Parameters parameters = app.GetParameters();
		BaseParameter rpm = parameters.GetParameterByShortName("Rpm");
		BaseParameter clt = parameters.GetParameterByShortName("Clt");
		int[] data = new int[49];
		data[rpm.GetOffset()] = 0x0B;
		// 0x0B and 0xB8 are the high and low bytes of 0x0BB8 = 3000, the rpm asserted later. Clt
		// raw 130 reads as 90, which matches the -40 shown for raw 0 after silence.
		data[rpm.GetOffset() + 1] = 0xB8;
		data[clt.GetOffset()] = 130;
		int[] bad = data.clone();
		// Both broken frames carry Clt raw 20, so decoding either one by mistake would change the
		// Clt value checked below.
		bad[clt.GetOffset()] = 20;
		byte[] badSum = EngineControlUnit.Frame(0, bad);
		badSum[3 + 49]++;
		byte[] badStop = EngineControlUnit.Frame(0, bad);
		badStop[4 + 49] = 4;

		// A frame split across two writes, after a frame with a wrong sum and one with a wrong stop.
		byte[] good = EngineControlUnit.Frame(0, data);
		ecu.Send(badSum);
		ecu.Send(badStop);
		ecu.Send(Arrays.copyOf(good, 20));
		ecu.Send(Arrays.copyOfRange(good, 20, good.length));
		// Silence messages may come before the frame's; the values are checked once it is decoded.
		for (int i = 0; i < 10 && parameters.GetFrameCount() == 0; i++)
			RunNextMessage();
		// Exactly one frame is counted: the two broken frames are dropped, and the split frame is
		// joined across both writes.
		assertEquals(1, parameters.GetFrameCount());
		assertEquals(3000f, rpm.GetFValue(), 0f);
		assertEquals(90f, clt.GetFValue(), 0f);

		// No more frames: the silence message clears the values on the screen in front.
		RunNextMessage();
		assertEquals(0f, rpm.GetFValue(), 0f);
		assertEquals(-40f, clt.GetFValue(), 0f);

		// A dropped link, after the silence, clears the values shown.
		parameters.DecodeData(data);
		unplug();
		RunNextMessage();
		assertEquals(0f, rpm.GetFValue(), 0f);
	}

	private void RunNextMessage() throws InterruptedException
	{
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Waits up to 5 s (500 x 10 ms) for the reader thread to post a task, then runs just one,
		// so each message's effect can be checked on its own.
		for (int i = 0; i < 500 && looper.isIdle(); i++)
			Thread.sleep(10);
		looper.runOneTask();
	}

	private static void WaitUntilFinishing(Activity activity) throws InterruptedException
	{
		// Polls for up to 5 s, idling the main looper each time so results posted from other
		// threads run.
		for (int i = 0; i < 500 && !activity.isFinishing(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
	}
}

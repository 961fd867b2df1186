package ecu;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the engine control unit, a device that is not rebuilt here. It writes frames of
 * the data bytes it is given to the Bluetooth serial link, laid out as the app reads them:
 * 2, N, header byte, N data bytes, sum of the data bytes mod 256, 3. Under Robolectric the link
 * is the shadow socket's input stream feeder.
 */
public class EngineControlUnit
{
	private final OutputStream link;

	public EngineControlUnit(OutputStream link)
	{
		this.link = link;
	}

	public static byte[] Frame(int header, int[] data)
	{
		byte[] frame = new byte[data.length + 5];
		int sum = 0;
		frame[0] = 2;
		frame[1] = (byte)data.length;
		frame[2] = (byte)header;
		for (int i = 0; i < data.length; i++)
		{
			frame[3 + i] = (byte)data[i];
			sum += data[i];
		}
		frame[3 + data.length] = (byte)(sum % 256);
		frame[4 + data.length] = 3;
		return frame;
	}

	public void Send(byte[] bytes) throws IOException
	{
		link.write(bytes);
		link.flush();
	}

	public void SendFrame(int header, int[] data) throws IOException
	{
		Send(Frame(header, data));
	}
}

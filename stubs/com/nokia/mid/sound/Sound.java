/*
 * Stand-in for the Nokia sound API, which no registry serves: a plain stand-in for the phone's
 * speaker. It keeps the tune it was given and whether it is playing, and sounds nothing.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	public final byte[] data;
	public final int type;
	public boolean playing;

	public Sound(byte[] data, int type)
	{
		this.data = data;
		this.type = type;
	}

	public void play(int loop)
	{
		playing = true;
	}

	public void stop()
	{
		playing = false;
	}
}

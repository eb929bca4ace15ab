package org.andengine.a.c;

/**
 * Stand-in for the engine's sound effect: playing it only counts the plays. Nothing is heard.
 */
public class a_2 {
	private int playCount;

	/** Plays the sound. */
	public void d() {
		playCount++;
	}

	/** How many times d() (play) was called. */
	public int getPlayCount() {
		return playCount;
	}
}

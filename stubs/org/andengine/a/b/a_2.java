package org.andengine.a.b;

import android.os.SystemClock;

/**
 * Stand-in for the engine's music: it keeps its state (playing, paused, looping, volume, position,
 * plays) as a media player would. Nothing is heard. The position advances while playing, measured
 * with SystemClock.uptimeMillis(); the track has no end, so it never stops by itself.
 */
public class a_2 {
	private boolean playing;
	private boolean paused;
	private boolean looping;
	private float volume = 1;
	private int playCount;
	/** The position reached when playback last paused or seeked, in milliseconds. */
	private long positionMillis;
	/** The uptime when playback last started or seeked while playing. */
	private long playingSinceMillis;

	/** Sets looping. */
	public void a(boolean pLooping) {
		// Looping changes nothing here, since the position grows with no end to wrap from; a media
		// player set to loop restarts at the track's end.
		this.looping = pLooping;
	}

	/** Sets the volume. */
	public void a(float pVolume) {
		this.volume = pVolume;
	}

	/** Plays from the current position; already playing, it goes on. Every call is counted. */
	public void d() {
		playCount++;
		start();
	}

	/** Pauses, keeping the position; does nothing when not playing. */
	public void e() {
		if (playing) {
			positionMillis = getPosition();
			playing = false;
			paused = true;
		}
	}

	/** Resumes from the current position; already playing, it goes on. */
	public void f() {
		start();
	}

	/** Seeks to a position in milliseconds, playing or not. */
	public void a(int pMilliseconds) {
		positionMillis = Math.max(0, pMilliseconds);
		if (playing) {
			playingSinceMillis = SystemClock.uptimeMillis();
		}
	}

	/** Whether it is playing. */
	public boolean j() {
		return playing;
	}

	private void start() {
		if (!playing) {
			playing = true;
			paused = false;
			playingSinceMillis = SystemClock.uptimeMillis();
		}
	}

	/** The position in milliseconds: where it paused or seeked, plus the time played since. */
	public long getPosition() {
		if (playing) {
			return positionMillis + (SystemClock.uptimeMillis() - playingSinceMillis);
		}
		return positionMillis;
	}

	/** Whether it was paused with e() and not played or resumed since. */
	public boolean isPaused() {
		return paused;
	}

	public boolean isLooping() {
		return looping;
	}

	public float getVolume() {
		return volume;
	}

	/** How many times d() (play) was called. */
	public int getPlayCount() {
		return playCount;
	}
}

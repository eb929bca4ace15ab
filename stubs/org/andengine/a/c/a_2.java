package org.andengine.a.c;

/**
 * Stand-in for the engine's sound effect: playing it only counts the plays. Nothing is heard.
 */
public class a_2 {
	private final c soundManager;
	private final String assetPath;
	private int playCount;

	public a_2(c pSoundManager, String pAssetPath) {
		this.soundManager = pSoundManager;
		this.assetPath = pAssetPath;
	}

	/** Plays the sound. */
	public void d() {
		playCount++;
	}

	/** How many times d() (play) was called. */
	public int getPlayCount() {
		return playCount;
	}

	/** The asset path, base path included, e.g. "mfx/shot_ok.ogg". */
	public String getAssetPath() {
		return assetPath;
	}

	public c getSoundManager() {
		return soundManager;
	}
}

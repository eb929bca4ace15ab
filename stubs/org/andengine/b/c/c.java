package org.andengine.b.c;

/**
 * Stand-in for the engine's audio options: whether the game needs sound and music.
 */
public class c {
	private boolean needsSound;
	private boolean needsMusic;

	public c a(boolean pNeedsSound) {
		this.needsSound = pNeedsSound;
		return this;
	}

	public c b(boolean pNeedsMusic) {
		this.needsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsSound() {
		return needsSound;
	}

	public boolean needsMusic() {
		return needsMusic;
	}
}

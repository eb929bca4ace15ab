package org.andengine.e;

/**
 * Stand-in for the engine's callback once the game's scene is populated.
 */
public interface d {
	void a();
}

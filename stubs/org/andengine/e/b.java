package org.andengine.e;

/**
 * Stand-in for the engine's callback once the game's resources are created.
 */
public interface b {
	void a();
}

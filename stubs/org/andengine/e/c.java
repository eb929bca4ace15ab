package org.andengine.e;

/**
 * Stand-in for the engine's callback with the scene the game created.
 */
public interface c {
	void a(org.andengine.c.d.e pScene);
}

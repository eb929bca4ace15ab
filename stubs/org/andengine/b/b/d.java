package org.andengine.b.b;

/**
 * Stand-in for the engine's update handler: called once a frame with the seconds elapsed.
 */
public interface d {
	void a_(float pSecondsElapsed);

	void c_();
}

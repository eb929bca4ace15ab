package org.andengine.b;

/**
 * Stand-in for the engine limited to a number of frames a second.
 */
public class e extends a_2 {

	public e(org.andengine.b.c.b pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}

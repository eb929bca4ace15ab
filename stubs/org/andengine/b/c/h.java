package org.andengine.b.c;

/**
 * Stand-in for the engine's wake lock options.
 */
public enum h {
	BRIGHT, SCREEN_BRIGHT, SCREEN_DIM, SCREEN_ON
}

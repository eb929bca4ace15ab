package org.andengine.c.f;

/**
 * Stand-in for the engine's button sprite states.
 */
public enum c {
	NORMAL, PRESSED, DISABLED
}

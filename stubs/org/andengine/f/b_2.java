package org.andengine.f;

/**
 * Stand-in for the engine's horizontal alignment.
 */
public enum b_2 {
	LEFT, CENTER, RIGHT
}

package org.andengine.c.c;

/**
 * Stand-in for the engine's mesh draw modes.
 */
public enum a_2 {
	POINTS, LINES, LINE_STRIP, LINE_LOOP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN
}

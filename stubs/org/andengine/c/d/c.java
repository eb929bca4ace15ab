package org.andengine.c.d;

/**
 * Stand-in for the engine's area touch listener, called instead of a touched area.
 */
public interface c {
	boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, d pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
}

package org.andengine.c.d;

/**
 * Stand-in for the engine's touch area: something a scene hit-tests and hands touches to.
 */
public interface d {
	boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

	boolean a(float pX, float pY);
}

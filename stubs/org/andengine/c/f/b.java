package org.andengine.c.f;

/**
 * Stand-in for the engine's button click listener.
 */
public interface b {
	void a(a_2 pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
}

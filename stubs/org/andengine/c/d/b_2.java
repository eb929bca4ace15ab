package org.andengine.c.d;

/**
 * Stand-in for the engine's scene touch listener, called when no touch area took the touch.
 */
public interface b_2 {
	boolean a(e pScene, org.andengine.input.a.a_2 pSceneTouchEvent);
}

package org.andengine.f.h.a;

/**
 * Stand-in for one of the engine's ease functions: linear.
 */
public class a implements d {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	@Override
	public float a(float pSecondsElapsed, float pDuration) {
		if (pDuration <= 0) {
			// The engine's ease divides with no such guard.
			return 1;
		}
		return pSecondsElapsed / pDuration;
	}
}

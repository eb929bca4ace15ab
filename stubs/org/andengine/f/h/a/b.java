package org.andengine.f.h.a;

/**
 * Stand-in for one of the engine's ease functions: quadratic ease-out.
 */
public class b implements d {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	@Override
	public float a(float pSecondsElapsed, float pDuration) {
		if (pDuration <= 0) {
			// The engine's ease divides with no such guard.
			return 1;
		}
		float t = pSecondsElapsed / pDuration;
		return (2 - t) * t;
	}
}

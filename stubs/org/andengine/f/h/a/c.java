package org.andengine.f.h.a;

/**
 * Stand-in for one of the engine's ease functions: ease-out that overshoots a little before it settles.
 */
public class c implements d {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	@Override
	public float a(float pSecondsElapsed, float pDuration) {
		if (pDuration <= 0) {
			// The engine's ease divides with no such guard.
			return 1;
		}
		float t = pSecondsElapsed / pDuration;
		return 1 + 2.70158f * (t - 1) * (t - 1) * (t - 1) + 1.70158f * (t - 1) * (t - 1);
	}
}

package org.andengine.f.g;

import java.util.Random;

/**
 * Stand-in for the engine's random helpers.
 */
public final class a {
	private static final Random RANDOM = new Random();

	/** A random int from min to max, both included. */
	public static int a(int pMin, int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	/** A random float from min to max. */
	public static float between(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}

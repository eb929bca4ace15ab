package org.andengine.d.a.a.a;

import java.util.ArrayDeque;

/**
 * Stand-in for the engine's Vector2 pool: {@code a(x, y)} hands out a vector set to x, y and
 * {@code a(vector)} takes one back for reuse.
 */
public final class a {
	private static final int MAXIMUM_POOLED = 64;
	private static final ArrayDeque<com.badlogic.gdx.a.a> pool = new ArrayDeque<com.badlogic.gdx.a.a>();

	private a() {
	}

	/** A vector set to x, y. */
	public static synchronized com.badlogic.gdx.a.a a(float pX, float pY) {
		com.badlogic.gdx.a.a vector = pool.poll();
		if (vector == null) {
			vector = new com.badlogic.gdx.a.a();
		}
		return vector.a(pX, pY);
	}

	/** Takes a vector back. A vector already in the pool is not added twice. */
	public static synchronized void a(com.badlogic.gdx.a.a pVector) {
		// Null is ignored here; the engine's Vector2Pool throws on it.
		if (pVector == null || pool.size() >= MAXIMUM_POOLED) {
			return;
		}
		for (com.badlogic.gdx.a.a pooled : pool) {
			if (pooled == pVector) {
				return;
			}
		}
		pool.push(pVector);
	}
}

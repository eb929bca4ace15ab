/*
 * Calls a() and then f() on the given atlas builder, always in that order.
 */
package com.fendanor.bubbleshooter.util;

/**
 * Builds a texture atlas from the regions added to its builder, then loads it.
 */
public final class AtlasLoader {

	private AtlasLoader() {
	}

	public static void load(org.andengine.opengl.c.a.a.c builder) {
		builder.a();
		builder.f();
	}
}

package org.andengine.opengl.c;

/**
 * Stand-in for the engine's texture options (filtering and wrapping of a texture). Nothing is
 * uploaded, so the game's two options are plain values.
 */
public class f {
	public static final f f = new f();
	public static final f b = new f();
}

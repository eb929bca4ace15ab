package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's texture region interface: an area of a texture with a size.
 */
public interface b {
	/** The texture the region lies on. */
	org.andengine.opengl.c.a.a.a_2 a();

	/** The width of the region. */
	float b();

	/** The height of the region. */
	float c();
}

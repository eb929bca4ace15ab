package org.andengine.opengl.d.a;

/**
 * Stand-in for the engine's vertex buffer object attributes, handed to a shader program when it is
 * bound. Nothing is drawn, so it holds nothing.
 */
public class c {
	public c() {
	}
}

package org.andengine.opengl.d;

/**
 * Stand-in for the engine's vertex buffer object manager. Nothing is uploaded, so it manages nothing.
 */
public class e {
	public e() {
	}
}

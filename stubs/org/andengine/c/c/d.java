package org.andengine.c.c;

/**
 * Stand-in for the engine's rectangle.
 */
public class d extends org.andengine.c.e.a {

	public d(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}

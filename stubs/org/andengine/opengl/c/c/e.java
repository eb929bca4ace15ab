package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's texture region factory: a region covering a whole texture.
 */
public class e {
	/** A region at 0, 0 with the texture's size. */
	public static d a(org.andengine.opengl.c.a.a.a_2 pTexture) {
		return new d(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}
}

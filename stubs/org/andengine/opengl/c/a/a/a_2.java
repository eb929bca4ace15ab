package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's bitmap texture atlas: a texture of a given size that regions are placed
 * on. Loading goes through the texture manager; nothing is uploaded.
 */
public class a_2 {
	private final org.andengine.opengl.c.e textureManager;
	private final int width;
	private final int height;

	/**
	 * The texture options are not kept, unlike the engine's atlas.
	 */
	public a_2(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pTextureOptions) {
		this.textureManager = pTextureManager;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** Loads the texture through its texture manager. */
	public void f() {
		textureManager.a(this);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

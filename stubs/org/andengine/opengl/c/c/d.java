package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's texture region: a rectangle (position and size) on a texture.
 */
public class d implements b {
	private final org.andengine.opengl.c.a.a.a_2 texture;
	private final float width;
	private final float height;

	/**
	 * The x and y are dropped; the engine's region keeps its position.
	 */
	public d(org.andengine.opengl.c.a.a.a_2 pTexture, float pX, float pY, float pWidth, float pHeight) {
		this.texture = pTexture;
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public org.andengine.opengl.c.a.a.a_2 a() {
		return texture;
	}

	@Override
	public float b() {
		return width;
	}

	@Override
	public float c() {
		return height;
	}
}

package org.andengine.opengl.c.a.a.a;

/**
 * Stand-in for the engine's empty bitmap texture source: a blank area of a given size on an atlas.
 */
public class b {
	private final int width;
	private final int height;

	public b(int pWidth, int pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

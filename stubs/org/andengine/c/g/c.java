package org.andengine.c.g;

/**
 * Stand-in for the engine's text options (the horizontal alignment).
 */
public class c {
	private final org.andengine.f.b_2 horizontalAlign;

	public c(org.andengine.f.b_2 pHorizontalAlign) {
		this.horizontalAlign = pHorizontalAlign;
	}

	public org.andengine.f.b_2 getHorizontalAlign() {
		return horizontalAlign;
	}
}

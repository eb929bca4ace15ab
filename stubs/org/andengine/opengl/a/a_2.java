package org.andengine.opengl.a;

/**
 * Stand-in for the engine's font (and stroke font) read from a TTF asset. No glyph is drawn: every
 * character is a fixed share of the font size wide, and a line is the font size high.
 */
public class a_2 implements f {
	/** The width of one character, as a share of the font size. */
	public static final float CHARACTER_WIDTH_SHARE = 0.6f;

	private final org.andengine.opengl.c.a.a.a_2 texture;
	private final float size;

	public a_2(org.andengine.opengl.c.a.a.a_2 pTexture, float pSize) {
		this.texture = pTexture;
		this.size = pSize;
	}

	/** Loads the font's texture. */
	public void d() {
		texture.f();
	}

	@Override
	public float getLineHeight() {
		return size;
	}

	@Override
	public float measureText(CharSequence pText) {
		int longestLine = 0;
		for (String line : pText.toString().split("\n", -1)) {
			longestLine = Math.max(longestLine, line.length());
		}
		// Every character counts alike; a real font measures each glyph's width.
		return longestLine * CHARACTER_WIDTH_SHARE * size;
	}
}

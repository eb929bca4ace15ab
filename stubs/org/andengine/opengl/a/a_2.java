package org.andengine.opengl.a;

/**
 * Stand-in for the engine's font (and stroke font) read from a TTF asset. No glyph is drawn: every
 * character is a fixed share of the font size wide, and a line is the font size high.
 */
public class a_2 implements f {
	/** The width of one character, as a share of the font size. */
	public static final float CHARACTER_WIDTH_SHARE = 0.6f;

	private final d fontManager;
	private final org.andengine.opengl.c.a.a.a_2 texture;
	private final String assetPath;
	private final float size;
	private final boolean antiAlias;
	private final int color;
	private final float strokeWidth;
	private final int strokeColor;
	private boolean loaded;

	public a_2(d pFontManager, org.andengine.opengl.c.a.a.a_2 pTexture, String pAssetPath, float pSize, boolean pAntiAlias,
			int pColor, float pStrokeWidth, int pStrokeColor) {
		this.fontManager = pFontManager;
		this.texture = pTexture;
		this.assetPath = pAssetPath;
		this.size = pSize;
		this.antiAlias = pAntiAlias;
		this.color = pColor;
		this.strokeWidth = pStrokeWidth;
		this.strokeColor = pStrokeColor;
	}

	/** Loads the font: loads its texture and registers it with its font manager. */
	public void d() {
		if (texture != null) {
			texture.f();
		}
		if (fontManager != null) {
			fontManager.addFont(this);
		}
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public float getLineHeight() {
		return size;
	}

	@Override
	public float measureText(CharSequence pText) {
		if (pText == null) {
			return 0;
		}
		int longestLine = 0;
		int currentLine = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (pText.charAt(i) == '\n') {
				currentLine = 0;
			} else {
				currentLine++;
				longestLine = Math.max(longestLine, currentLine);
			}
		}
		return longestLine * CHARACTER_WIDTH_SHARE * size;
	}

	public float getSize() {
		return size;
	}

	public String getAssetPath() {
		return assetPath;
	}

	public org.andengine.opengl.c.a.a.a_2 getTexture() {
		return texture;
	}

	public boolean isAntiAlias() {
		return antiAlias;
	}

	public int getColor() {
		return color;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}
}

package org.andengine.c.g;

/**
 * Stand-in for the engine's text: a shape whose size is the font's measure of its text.
 */
public class b_2 extends org.andengine.c.e.a {
	private final org.andengine.opengl.a.f font;
	private CharSequence text;

	public b_2(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, c pTextOptions,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.font = pFont;
		a(pText);
	}

	public b_2(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, c pTextOptions,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.d.a_2 pDrawUsage,
			org.andengine.opengl.b.g pShaderProgram) {
		this(pX, pY, pFont, pText, pTextOptions, pVertexBufferObjectManager);
		a(pShaderProgram);
	}

	public b_2(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, int pCharactersMaximum,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.d.a_2 pDrawUsage,
			org.andengine.opengl.b.g pShaderProgram) {
		// The character maximum is ignored; the engine's text throws when set to more characters.
		this(pX, pY, pFont, pText, new c(org.andengine.f.b_2.LEFT), pVertexBufferObjectManager, pDrawUsage, pShaderProgram);
	}

	public void a(CharSequence pText) {
		this.text = pText;
		this.width = font.measureText(pText);
		this.height = font.getLineHeight() * (pText.toString().split("\n", -1).length);
	}

	public CharSequence getText() {
		return text;
	}
}

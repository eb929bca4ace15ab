package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

import org.andengine.c.g.b_2;

/**
 * static text drawn with the plasma texture shader.
 */
public class ScoreText extends b_2 {
	/**
	 * Both constructors set the same shader, STATIC type and blend values; they differ only in
	 * taking a character maximum or an alignment.
	 */
	public ScoreText(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, int pCharactersMaximum, org.andengine.opengl.d.e pDrawType) {
		super(pX, pY, pFont, pText, pCharactersMaximum, pDrawType, org.andengine.opengl.d.a_2.STATIC, PlasmaTextureShaderProgram.getInstance());
		a(770, 771);
	}

	public ScoreText(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, org.andengine.c.g.c pHorizontalAlign, org.andengine.opengl.d.e pDrawType) {
		super(pX, pY, pFont, pText, pHorizontalAlign, pDrawType, org.andengine.opengl.d.a_2.STATIC, PlasmaTextureShaderProgram.getInstance());
		a(770, 771);
	}
}

/*
 * Text entity with two constructors that differ only in taking a character maximum or a
 * text-options object. Both pass STATIC and the plasma texture shader to the base class, then set
 * GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA blend factors.
 */
package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

import org.andengine.c.g.b_2;

/**
 * static text drawn with the plasma texture shader.
 */
public class ScoreText extends b_2 {
	public ScoreText(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, int pCharactersMaximum, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// A text longer than pCharactersMaximum is up to the base class; this constructor adds no
		// check of its own.
		super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.STATIC, PlasmaTextureShaderProgram.getInstance());
		a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
	}

	public ScoreText(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, org.andengine.c.g.c pTextOptions, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pTextOptions, pVertexBufferObjectManager, org.andengine.opengl.d.a_2.STATIC, PlasmaTextureShaderProgram.getInstance());
		a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
	}
}

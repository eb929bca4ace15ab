/*
 * GameButton that carries a centred ScoreText title as a child. The title is scaled down when its
 * l exceeds 320. Calls to a with width and height, and to b with elapsed seconds, are forwarded to
 * the title as well as the button.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

import org.andengine.f.b_2;

/**
 * button with a text label centered on it.
 */
public class TextButton extends GameButton {
	private final ScoreText title;

	public TextButton(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			String pTitle, org.andengine.opengl.a.f pFont, SoundManager soundManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, soundManager);
		this.title = new ScoreText(0, 0, pFont, pTitle, new org.andengine.c.g.c(b_2.CENTER), pVertexBufferObjectManager);
		// shrinks titles that are too wide for the button
		if (title.l() > 320) {
			// A title with l of 400 gets factors 320 / 400 = 0.8 and 340 / 400 = 0.85; both divide
			// by l.
			title.c(320 / title.l(), 340 / title.l());
		}
		// For a region b of 400 and a title l of 200 the title sits at x 100; y is found the same
		// way from c and a_.
		this.title.b(
				pTextureRegion.b() / 2
						- this.title.l() / 2,
				pTextureRegion.c() / 2
						- this.title.a_() / 2);
		b(this.title);
		a(PlasmaTextureShaderProgram.getInstance());
	}

	@Override
	public void a(int pWidth, int pHeight) {
		super.a(pWidth, pHeight);
		// The title is passed the same width and height, so it follows the button's changes.
		title.a(pWidth, pHeight);
	}

	@Override
	public void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		title.b(pSecondsElapsed);
	}
}

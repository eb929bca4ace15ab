/*
 * Background entity holding two sprites, built from the clockwise and counter-clockwise orb
 * regions. Each uses GL_SRC_ALPHA and GL_ONE blend factors, the plasma texture shader and a b
 * value of 0.4. Every update drives their r values apart at the same rate.
 */
package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

public class BackgroundScene extends org.andengine.c.a_2 {
	/**
	 * Both sprites start at 0,0 and are attached to this entity in the constructor, so they are
	 * updated and drawn with it.
	 */
	private final org.andengine.c.f.d topBand;
	private final org.andengine.c.f.d bottomBand;

	public BackgroundScene() {
		this.topBand = new org.andengine.c.f.d(0, 0,
				TextureManager.orbClockwiseRegion,
				TextureManager.vertexBufferObjectManager);
		this.topBand.a(GL_SRC_ALPHA, GL_ONE);
		this.topBand.a(true);
		this.topBand.a(PlasmaTextureShaderProgram
				.getInstance());
		this.topBand.b(0.4f);
		b(this.topBand);
		this.bottomBand = new org.andengine.c.f.d(0, 0,
				TextureManager.orbCounterClockwiseRegion,
				TextureManager.vertexBufferObjectManager);
		this.bottomBand.a(GL_SRC_ALPHA, GL_ONE);
		this.bottomBand.a(true);
		this.bottomBand.a(PlasmaTextureShaderProgram
				.getInstance());
		this.bottomBand.b(0.4f);
		b(this.bottomBand);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The change scales with elapsed time, not frame count. Over 1.5 s the top band's r rises
		// by 30 and the bottom band's falls by 30.
		this.topBand.g(this.topBand.r() +
				(20 * pSecondsElapsed));
		this.bottomBand.g(this.bottomBand.r() -
				(20 * pSecondsElapsed));
	}
}

package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

public class BackgroundScene extends org.andengine.c.a_2 {
	private final org.andengine.c.f.d clockwiseOrb;
	private final org.andengine.c.f.d counterClockwiseOrb;

	public BackgroundScene() {
		// Both orbs start at the origin and use the plasma texture shader; they differ only in
		// texture region and the sign of their per-frame change.
		this.clockwiseOrb = new org.andengine.c.f.d(0, 0,
				TextureManager.orbClockwiseRegion,
				TextureManager.vertexBufferObjectManager);
		this.clockwiseOrb.a(GL_SRC_ALPHA, GL_ONE);
		this.clockwiseOrb.a(true);
		this.clockwiseOrb.a(PlasmaTextureShaderProgram
				.getInstance());
		this.clockwiseOrb.b(0.4f);
		b(this.clockwiseOrb);
		this.counterClockwiseOrb = new org.andengine.c.f.d(0, 0,
				TextureManager.orbCounterClockwiseRegion,
				TextureManager.vertexBufferObjectManager);
		this.counterClockwiseOrb.a(GL_SRC_ALPHA, GL_ONE);
		this.counterClockwiseOrb.a(true);
		this.counterClockwiseOrb.a(PlasmaTextureShaderProgram
				.getInstance());
		this.counterClockwiseOrb.b(0.4f);
		b(this.counterClockwiseOrb);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The clockwise orb's rotation grows and the counter-clockwise orb's shrinks by 20 per
		// elapsed second, e.g. by 10 after 0.5 s.
		this.clockwiseOrb.g(this.clockwiseOrb.r() +
				(20 * pSecondsElapsed));
		this.counterClockwiseOrb.g(this.counterClockwiseOrb.r() -
				(20 * pSecondsElapsed));
	}
}

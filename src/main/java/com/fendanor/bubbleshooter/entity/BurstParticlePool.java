package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.EntityTextureType;

import org.andengine.f.a.c.a;

/**
 * pool of burst burst systems.
 */
public class BurstParticlePool extends a {
	public BurstParticlePool() {
		this.a(20);
	}

	/**
	 * Every burst shares these settings; only position and colour are set per use in obtainBurst.
	 */
	protected ParticleBurst createBurst() {
		final org.andengine.c.b.a.d particleEmitter = new org.andengine.c.b.a.d(0, 0);
		final ParticleBurst burst = new
				ParticleBurst(
						particleEmitter, 100, 100, 7,
						TextureManager.getInstance().getTextureRegion(EntityTextureType.PARTICLE_BOOM),
						TextureManager.vertexBufferObjectManager);
		burst.a(new org.andengine.c.b.b.f(
				GL_SRC_ALPHA, GL_ONE));
		burst.a(new org.andengine.c.b.b.j(0, 360));
		burst.a(new org.andengine.c.b.b.h());
		burst.a(new org.andengine.c.b.b.k(.5f));
		burst.a(new org.andengine.c.b.b.l(
				-32, 32,
				-32, 32));
		burst.a(new org.andengine.c.b.c.a(1.0f, 1.5f,
				1.0f, 0.0f));
		burst.c(true);
		return burst;
	}

	/**
	 * Each call moves the emitter to x, y and adds a fresh colour initializer; the burst must go
	 * back through recycle so that initializer is removed before reuse.
	 */
	public synchronized ParticleBurst obtainBurst(float x, float y, org.andengine.f.d.a color) {
		ParticleBurst burst = (ParticleBurst) super.d();
		((org.andengine.c.b.a.d) burst.c()).a(x, y);
		burst.setInitializer(new org.andengine.c.b.b.g(color));
		burst.a(true);
		burst.d(false);
		burst.b(true);
		return burst;
	}

	protected void recycle(ParticleBurst burst) {
		// Removing the initializer here keeps a reused burst from carrying two colours.
		super.a(burst);
		burst.a(false);
		burst.b(false);
		burst.d(true);
		burst.c().c_();
		burst.c_();
		burst.removeInitializer();
	}

	@Override
	protected void a(Object t) {
		// Pool hooks route to recycle and createBurst, so every pooled object goes through
		// them.
		recycle((ParticleBurst) t);
	}

	@Override
	protected Object b() {
		return createBurst();
	}
}

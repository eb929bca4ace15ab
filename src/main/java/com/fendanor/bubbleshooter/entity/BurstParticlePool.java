/*
 * Pool of ParticleBurst systems. The base pool's b and a hooks route to createParticle and
 * recycle. obtainBurst takes a burst, places its emitter, adds a colour initializer and sets three
 * flags; recycle sets those flags the other way, resets the burst and its emitter, and removes the
 * initializer.
 */
package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.EntityTextureType;

import org.andengine.f.a.c.a;

/**
 * pool of burst particle systems.
 */
public class BurstParticlePool extends a {
	public BurstParticlePool() {
		this.a(20);
	}

	/**
	 * Each burst is built once with its emitter at 0,0, rate 100 to 100, at most 7 particles and
	 * the boom texture. The initializers and modifier added here stay for every reuse.
	 */
	protected ParticleBurst createParticle() {
		final org.andengine.c.b.a.d particleEmitter = new org.andengine.c.b.a.d(0, 0);
		final ParticleBurst particle = new
				ParticleBurst(
						particleEmitter, 100, 100, 7,
						TextureManager.getInstance().getTextureRegion(EntityTextureType.PARTICLE_BOOM),
						TextureManager.vertexBufferObjectManager);
		particle.a(new org.andengine.c.b.b.f(
				GL_SRC_ALPHA, GL_ONE));
		particle.a(new org.andengine.c.b.b.j(0, 360));
		particle.a(new org.andengine.c.b.b.h());
		particle.a(new org.andengine.c.b.b.k(.5f));
		particle.a(new org.andengine.c.b.b.l(
				-32, 32,
				-32, 32));
		particle.a(new org.andengine.c.b.c.a(1.0f, 1.5f,
				1.0f, 0.0f));
		particle.c(true);
		return particle;
	}

	public synchronized ParticleBurst obtainBurst(float x, float y, org.andengine.f.d.a v) {
		// The cast holds because createParticle gives every burst an emitter of type d.
		ParticleBurst particle = (ParticleBurst) super.d();
		((org.andengine.c.b.a.d) particle.c()).a(x, y);
		// Each obtain adds a new initializer and stores only the latest one. Pair every obtain
		// with a recycle so the stored one is the one removed.
		particle.setInitializer(new org.andengine.c.b.b.g(v));
		particle.a(true);
		particle.d(false);
		particle.b(true);
		return particle;
	}

	protected void recycle(ParticleBurst particle) {
		super.a(particle);
		particle.a(false);
		particle.b(false);
		particle.d(true);
		particle.c().c_();
		particle.c_();
		particle.removeInitializer();
	}

	/**
	 * The base pool's Object hooks cast and delegate to the typed methods.
	 */
	@Override
	protected void a(Object t) {
		recycle((ParticleBurst) t);
	}

	@Override
	protected Object b() {
		return createParticle();
	}
}

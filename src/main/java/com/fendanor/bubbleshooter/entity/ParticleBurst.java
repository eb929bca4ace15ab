package com.fendanor.bubbleshooter.entity;

import org.andengine.c.b.c_2;

/**
 * particle in a burst explosion.
 * a burst emitter spreads particles in all directions around
 *
 */
public class ParticleBurst extends c_2 {
	/**
	 * Holds the last initializer added, so removeInitializer can take it off again.
	 */
	private org.andengine.c.b.b.g initializer;

	public ParticleBurst(org.andengine.c.b.a.c pParticleEmitter,
			float pRateMin, float pRateMax,
			int pParticlesMaximum, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMin, pRateMax,
				pParticlesMaximum, pTextureRegion,
				pVertexBufferObjectManager);
	}

	/**
	 * adds initialiser so burst has one specified colour.
	 */
	public void setInitializer(org.andengine.c.b.b.g initializer) {
		this.initializer = initializer;
		a(initializer);
	}

	/**
	 * removes the initialiser so that a new burst can reuse the
	 * obtained object
	 */
	public void removeInitializer() {
		// Nothing is removed before the first setInitializer call; the field is not cleared, and
		// the next setInitializer replaces it.
		if (initializer != null)
			b(initializer);
	}
}

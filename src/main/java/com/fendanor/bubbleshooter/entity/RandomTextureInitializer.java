package com.fendanor.bubbleshooter.entity;

import org.andengine.f.d.a;

/**
 * gives each particle of the point emitter a random colour.
 */
public class RandomTextureInitializer implements org.andengine.c.b.b.i {
	final PointEmitter emitter;
	public final a[] textures;

	public RandomTextureInitializer(PointEmitter emitter) {
		this.emitter = emitter;
		textures = new a[] {
				a.c,
				a.e,
				a.d,
				a.a,
				a.f,
				a.h
		};

	}

	@Override
	public void a(org.andengine.c.b.a_2 particle) {
		// The upper bound length - 1 keeps the pick a valid index; adding entries to textures
		// widens the choice.
		particle.a().a(
				textures[org.andengine.f.g.a.a(0, textures.length - 1)
				]);
	}

}

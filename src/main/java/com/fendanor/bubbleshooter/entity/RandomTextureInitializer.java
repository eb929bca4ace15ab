package com.fendanor.bubbleshooter.entity;

import org.andengine.f.d.a;

/**
 * gives each particle of the point emitter a random colour.
 */
public class RandomTextureInitializer implements org.andengine.c.b.b.i {
	final PointEmitter emitter;
	public final a[] colors;

	public RandomTextureInitializer(PointEmitter emitter) {
		this.emitter = emitter;
		colors = new a[] {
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
		// The upper bound length - 1 keeps the pick a valid index; adding entries to colors
		// widens the choice.
		particle.a().a(
				colors[org.andengine.f.g.a.a(0, colors.length - 1)
				]);
	}

}

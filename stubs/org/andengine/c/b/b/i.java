package org.andengine.c.b.b;

/**
 * Stand-in for the engine's particle initializer: sets up each new particle.
 */
public interface i {
	void a(org.andengine.c.b.a_2 pParticle);
}

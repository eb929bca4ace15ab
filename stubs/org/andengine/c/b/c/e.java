package org.andengine.c.b.c;

/**
 * Stand-in for the engine's particle modifier: sets up a new particle and changes it as it ages.
 */
public interface e {
	void onInitialize(org.andengine.c.b.a_2 pParticle);

	void onUpdate(org.andengine.c.b.a_2 pParticle);
}

package org.andengine.c.b.c;

/**
 * Stand-in for the engine's expire modifier: a particle lives a set or random number of seconds.
 */
public class d implements e {
	private final float minimumLifetime;
	private final float maximumLifetime;

	public d(float pLifetime) {
		this(pLifetime, pLifetime);
	}

	public d(float pMinimumLifetime, float pMaximumLifetime) {
		this.minimumLifetime = pMinimumLifetime;
		this.maximumLifetime = pMaximumLifetime;
	}

	@Override
	public void onInitialize(org.andengine.c.b.a_2 pParticle) {
		pParticle.setLifetime(org.andengine.f.g.a.between(minimumLifetime, maximumLifetime));
	}

	@Override
	public void onUpdate(org.andengine.c.b.a_2 pParticle) {
	}
}

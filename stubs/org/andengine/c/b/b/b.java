package org.andengine.c.b.b;

/**
 * Stand-in for the engine's alpha particle initializer.
 */
public class b implements i {
	private final float alpha;

	public b(float pAlpha) {
		this.alpha = pAlpha;
	}

	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.a().b(alpha);
	}
}

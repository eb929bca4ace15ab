package org.andengine.c.b.b;

/**
 * Stand-in for the engine's rotation particle initializer.
 */
public class j implements i {
	private final float minimum;
	private final float maximum;

	public j(float pMinimum, float pMaximum) {
		this.minimum = pMinimum;
		this.maximum = pMaximum;
	}

	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.a().g(org.andengine.f.g.a.between(minimum, maximum));
	}
}

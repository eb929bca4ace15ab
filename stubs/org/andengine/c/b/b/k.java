package org.andengine.c.b.b;

/**
 * Stand-in for the engine's scale particle initializer.
 */
public class k implements i {
	private final float scale;

	public k(float pScale) {
		this.scale = pScale;
	}

	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.a().h(scale);
	}
}

package org.andengine.c.b.b;

/**
 * Stand-in for the engine's velocity particle initializer.
 */
public class l implements i {
	private final float minimumX;
	private final float maximumX;
	private final float minimumY;
	private final float maximumY;

	public l(float pMinimumX, float pMaximumX, float pMinimumY, float pMaximumY) {
		this.minimumX = pMinimumX;
		this.maximumX = pMaximumX;
		this.minimumY = pMinimumY;
		this.maximumY = pMaximumY;
	}

	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.setVelocity(org.andengine.f.g.a.between(minimumX, maximumX), org.andengine.f.g.a.between(minimumY, maximumY));
	}
}

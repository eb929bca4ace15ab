package org.andengine.c.b.b;

/**
 * Stand-in for the engine's colour particle initializer: one colour, or a random one in ranges.
 */
public class g implements i {
	private final float[] ranges;

	public g(org.andengine.f.d.a pColor) {
		this(pColor.getRed(), pColor.getRed(), pColor.getGreen(), pColor.getGreen(), pColor.getBlue(), pColor.getBlue());
	}

	public g(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen, float pMinBlue, float pMaxBlue) {
		this.ranges = new float[] { pMinRed, pMaxRed, pMinGreen, pMaxGreen, pMinBlue, pMaxBlue };
	}

	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.a().a(org.andengine.f.g.a.between(ranges[0], ranges[1]), org.andengine.f.g.a.between(ranges[2], ranges[3]),
				org.andengine.f.g.a.between(ranges[4], ranges[5]));
	}
}

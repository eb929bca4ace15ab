package org.andengine.c.b.c;

/**
 * Stand-in for the engine's scale particle modifier: from one scale to another between two ages.
 */
public class f extends a {

	public f(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}

	@Override
	protected void apply(org.andengine.c.b.a_2 pParticle, float pValue) {
		pParticle.a().h(pValue);
	}
}

package org.andengine.c.b.c;

/**
 * Stand-in for the engine's alpha particle modifier: from one value to another between two ages.
 */
public class a implements e {
	private final float fromTime;
	private final float toTime;
	private final float fromValue;
	private final float toValue;

	public a(float pFromTime, float pToTime, float pFromValue, float pToValue) {
		this.fromTime = pFromTime;
		this.toTime = pToTime;
		this.fromValue = pFromValue;
		this.toValue = pToValue;
	}

	@Override
	public void onInitialize(org.andengine.c.b.a_2 pParticle) {
		// Only a span starting at age zero sets the start value; AndEngine always sets it.
		if (fromTime <= 0) {
			apply(pParticle, fromValue);
		}
	}

	@Override
	public void onUpdate(org.andengine.c.b.a_2 pParticle) {
		float age = pParticle.getAge();
		if (age >= fromTime && age <= toTime) {
			float share = toTime > fromTime ? (age - fromTime) / (toTime - fromTime) : 1;
			apply(pParticle, fromValue + (toValue - fromValue) * share);
		}
	}

	protected void apply(org.andengine.c.b.a_2 pParticle, float pValue) {
		pParticle.a().b(pValue);
	}
}

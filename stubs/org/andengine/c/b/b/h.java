package org.andengine.c.b.b;

/**
 * Stand-in for the engine's gravity particle initializer.
 */
public class h implements i {



	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.setAcceleration(0, android.hardware.SensorManager.GRAVITY_EARTH);
	}
}

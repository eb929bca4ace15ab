package org.andengine.c.b;

/**
 * Stand-in for the engine's particle: a sprite that moves, ages and expires.
 */
public class a_2 {
	/**
	 * Nothing in this stub ages, moves or expires the particle, unlike the engine's particle,
	 * which updates itself each frame.
	 */
	private final org.andengine.c.f.d entity;
	float velocityX;
	float velocityY;
	float accelerationX;
	float accelerationY;
	float age;
	float lifetime = Float.MAX_VALUE;

	public a_2(org.andengine.c.f.d pEntity) {
		this.entity = pEntity;
	}

	public org.andengine.c.f.d a() {
		return entity;
	}

	public float getAge() {
		return age;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		this.velocityX = pVelocityX;
		this.velocityY = pVelocityY;
	}

	public void setAcceleration(float pAccelerationX, float pAccelerationY) {
		this.accelerationX = pAccelerationX;
		this.accelerationY = pAccelerationY;
	}

	public void setLifetime(float pLifetime) {
		this.lifetime = pLifetime;
	}
}

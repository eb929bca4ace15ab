package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's ContactImpulse, handed to the contact listener's post-solve callback.
 */
public class m {
	private final org.jbox2d.callbacks.ContactImpulse impulse;

	m(org.jbox2d.callbacks.ContactImpulse pImpulse) {
		this.impulse = pImpulse;
	}

	public int getCount() {
		return impulse.count;
	}

	public org.jbox2d.callbacks.ContactImpulse getJBox2DImpulse() {
		return impulse;
	}
}

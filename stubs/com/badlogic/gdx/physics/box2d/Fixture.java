package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's Fixture: one wrapper per JBox2D fixture (kept in its user data), giving
 * the body it belongs to.
 */
public class Fixture {
	private final Body body;
	private final org.jbox2d.dynamics.Fixture fixture;

	Fixture(Body pBody, org.jbox2d.dynamics.Fixture pFixture) {
		this.body = pBody;
		this.fixture = pFixture;
		pFixture.setUserData(this);
	}

	/** The wrapper of a JBox2D fixture made through this stand-in. */
	static Fixture of(org.jbox2d.dynamics.Fixture pFixture) {
		return (Fixture) pFixture.getUserData();
	}

	public Body b() {
		return body;
	}

	public org.jbox2d.dynamics.Fixture getJBox2DFixture() {
		return fixture;
	}
}

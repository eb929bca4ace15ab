package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's FixtureDef: density, restitution, friction, sensor flag and the collision
 * filter {@code f}. Its values are copied when a fixture is made from it.
 */
public class h {
	public final Filter f = new Filter();
	public float density;
	public float restitution;
	public float friction = 0.2f;
	public boolean isSensor;
}

package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's Transform: a snapshot of a body's position ({@code a()}, in metres).
 */
public class Transform {
	private final com.badlogic.gdx.a.a position;

	public Transform(com.badlogic.gdx.a.a pPosition) {
		this.position = pPosition;
	}

	public com.badlogic.gdx.a.a a() {
		return position;
	}
}

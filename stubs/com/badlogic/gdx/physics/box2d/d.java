package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's Manifold, handed to the contact listener's pre-solve callback.
 */
public class d {
	private final org.jbox2d.collision.Manifold manifold;

	d(org.jbox2d.collision.Manifold pManifold) {
		this.manifold = pManifold;
	}

	public int getPointCount() {
		return manifold.pointCount;
	}

	public org.jbox2d.collision.Manifold getJBox2DManifold() {
		return manifold;
	}
}

package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's WorldManifold: the contact points of a contact in world coordinates
 * (metres), read when it is made.
 */
public class WorldManifold {
	private final com.badlogic.gdx.a.a[] points;
	private final com.badlogic.gdx.a.a normal;

	WorldManifold(org.jbox2d.dynamics.contacts.Contact pContact) {
		org.jbox2d.collision.WorldManifold manifold = new org.jbox2d.collision.WorldManifold();
		pContact.getWorldManifold(manifold);
		int count = pContact.getManifold().pointCount;
		// Sized to the point count; libGDX's WorldManifold always returns two vectors and gives
		// the count apart.
		points = new com.badlogic.gdx.a.a[count];
		for (int i = 0; i < count; i++) {
			points[i] = new com.badlogic.gdx.a.a(manifold.points[i].x, manifold.points[i].y);
		}
		normal = new com.badlogic.gdx.a.a(manifold.normal.x, manifold.normal.y);
	}

	/** The contact points, as many as the contact has. */
	public com.badlogic.gdx.a.a[] a() {
		return points;
	}

	public com.badlogic.gdx.a.a getNormal() {
		return normal;
	}
}

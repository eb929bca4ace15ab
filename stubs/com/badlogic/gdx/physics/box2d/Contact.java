package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's Contact: a view of a JBox2D contact handed to the contact listener, giving
 * its world manifold and its two fixtures.
 */
public class Contact {
	private final org.jbox2d.dynamics.contacts.Contact contact;

	Contact(org.jbox2d.dynamics.contacts.Contact pContact) {
		this.contact = pContact;
	}

	public WorldManifold a() {
		// A new manifold is read on every call; libGDX's Contact refills one WorldManifold it
		// keeps.
		return new WorldManifold(contact);
	}

	/** Fixture A. */
	public Fixture b() {
		return Fixture.of(contact.getFixtureA());
	}

	/** Fixture B. */
	public Fixture c() {
		return Fixture.of(contact.getFixtureB());
	}

	public boolean isTouching() {
		return contact.isTouching();
	}

	public org.jbox2d.dynamics.contacts.Contact getJBox2DContact() {
		return contact;
	}
}

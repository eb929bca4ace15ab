package com.badlogic.gdx.physics.box2d;

import java.util.ArrayDeque;

/**
 * Stand-in for Box2D's World: a thin class over a JBox2D world that makes bodies, joints and ray
 * casts and hands contacts to the contact listener as this package's Contact objects. JBox2D
 * refuses world and body changes while it steps (contact callbacks run then), so such changes are
 * queued and made, in order, right after the step.
 */
public class World {
	private final org.jbox2d.dynamics.World world;
	private final ArrayDeque<Runnable> afterStep = new ArrayDeque<Runnable>();
	private e contactListener;

	public World(com.badlogic.gdx.a.a pGravity, boolean pAllowSleep) {
		world = new org.jbox2d.dynamics.World(new org.jbox2d.common.Vec2(pGravity.a, pGravity.b));
		world.setAllowSleep(pAllowSleep);
		world.setContactListener(new ContactForwarder());
	}

	public org.jbox2d.dynamics.World getJBox2DWorld() {
		return world;
	}

	/** True while JBox2D is stepping. */
	public boolean isLocked() {
		return world.isLocked();
	}

	/** Runs a change now, or right after the current step when the world is stepping. */
	public void runWhenUnlocked(Runnable pChange) {
		if (world.isLocked()) {
			afterStep.add(pChange);
		} else {
			pChange.run();
		}
	}

	/** Steps the world, then makes the changes queued during the step. */
	public void step(float pTimeStep, int pVelocityIterations, int pPositionIterations) {
		world.step(pTimeStep, pVelocityIterations, pPositionIterations);
		Runnable change;
		while ((change = afterStep.poll()) != null) {
			change.run();
		}
	}

	// bodies and joints

	/** Makes a body without fixtures with its origin at x, y (metres) and the given angle. */
	public Body createBody(b pType, float pX, float pY, float pAngle) {
		if (world.isLocked()) {
			throw new IllegalStateException("A body cannot be created while the physics world is stepping");
		}
		org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
		def.type = pType.getJBox2DType();
		def.position.set(pX, pY);
		def.angle = pAngle;
		return new Body(this, world.createBody(def));
	}

	/** Destroys a body with its fixtures and joints (queued when the world is stepping). */
	public void destroyBody(final Body pBody) {
		// A body of another world, or one already asked to be destroyed, is ignored; libGDX's
		// World has no such check.
		if (pBody.getWorld() != this || !pBody.requestDestroy()) {
			return;
		}
		runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				world.destroyBody(pBody.getJBox2DBody());
				pBody.markDestroyed();
			}
		});
	}

	/**
	 * Returns nothing, where libGDX's createJoint returns the joint it made.
	 */
	public void createJoint(com.badlogic.gdx.physics.box2d.a.b pDef) {
		if (world.isLocked()) {
			throw new IllegalStateException("A joint cannot be created while the physics world is stepping");
		}
		org.jbox2d.dynamics.joints.DistanceJointDef def = new org.jbox2d.dynamics.joints.DistanceJointDef();
		def.bodyA = pDef.b.getJBox2DBody();
		def.bodyB = pDef.c.getJBox2DBody();
		def.collideConnected = pDef.collideConnected;
		def.localAnchorA.set(pDef.localAnchorA.a, pDef.localAnchorA.b);
		def.localAnchorB.set(pDef.localAnchorB.a, pDef.localAnchorB.b);
		def.length = pDef.length;
		def.frequencyHz = pDef.h;
		def.dampingRatio = pDef.i;
		world.createJoint(def);
	}

	// gravity, contacts, ray casts

	public void setGravity(com.badlogic.gdx.a.a pGravity) {
		world.setGravity(new org.jbox2d.common.Vec2(pGravity.a, pGravity.b));
	}

	public com.badlogic.gdx.a.a getGravity() {
		// A new vector on every call; libGDX's World refills one vector it keeps.
		org.jbox2d.common.Vec2 gravity = world.getGravity();
		return new com.badlogic.gdx.a.a(gravity.x, gravity.y);
	}

	public void setContactListener(e pListener) {
		this.contactListener = pListener;
	}

	/**
	 * Casts a ray from one point to another (metres) and reports the fixtures it hits. A ray of no
	 * length (or with NaN ends) hits nothing; JBox2D would assert on it.
	 */
	public void rayCast(final q pCallback, com.badlogic.gdx.a.a pFrom, com.badlogic.gdx.a.a pTo) {
		float dx = pTo.a - pFrom.a;
		float dy = pTo.b - pFrom.b;
		if (!(dx * dx + dy * dy > 0)) {
			return;
		}
		world.raycast(new org.jbox2d.callbacks.RayCastCallback() {
			@Override
			public float reportFixture(org.jbox2d.dynamics.Fixture pFixture, org.jbox2d.common.Vec2 pPoint,
					org.jbox2d.common.Vec2 pNormal, float pFraction) {
				return pCallback.a(Fixture.of(pFixture), new com.badlogic.gdx.a.a(pPoint.x, pPoint.y),
						new com.badlogic.gdx.a.a(pNormal.x, pNormal.y), pFraction);
			}
		}, new org.jbox2d.common.Vec2(pFrom.a, pFrom.b), new org.jbox2d.common.Vec2(pTo.a, pTo.b));
	}

	/** Hands JBox2D's contact callbacks to the contact listener set on this world, if any. */
	private class ContactForwarder implements org.jbox2d.callbacks.ContactListener {
		@Override
		public void beginContact(org.jbox2d.dynamics.contacts.Contact pContact) {
			if (contactListener != null) {
				// A new Contact is made for every callback; libGDX hands its listener one Contact
				// object that it reuses.
				contactListener.a(new Contact(pContact));
			}
		}

		@Override
		public void endContact(org.jbox2d.dynamics.contacts.Contact pContact) {
			if (contactListener != null) {
				contactListener.b(new Contact(pContact));
			}
		}

		@Override
		public void preSolve(org.jbox2d.dynamics.contacts.Contact pContact, org.jbox2d.collision.Manifold pOldManifold) {
			if (contactListener != null) {
				contactListener.a(new Contact(pContact), new d(pOldManifold));
			}
		}

		@Override
		public void postSolve(org.jbox2d.dynamics.contacts.Contact pContact, org.jbox2d.callbacks.ContactImpulse pImpulse) {
			if (contactListener != null) {
				contactListener.a(new Contact(pContact), new m(pImpulse));
			}
		}
	}
}

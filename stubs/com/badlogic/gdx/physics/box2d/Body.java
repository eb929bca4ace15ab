package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's Body: one wrapper per JBox2D body (kept in its user data). Positions are in
 * metres, angles in radians. JBox2D refuses body changes while its world is stepping (inside
 * contact callbacks), so changes asked for then are queued and made right after the step.
 */
public class Body {
	private final World world;
	private final org.jbox2d.dynamics.Body body;
	private Object userData;
	private boolean destroyed;
	private boolean destroyRequested;

	Body(World pWorld, org.jbox2d.dynamics.Body pBody) {
		this.world = pWorld;
		this.body = pBody;
		pBody.setUserData(this);
	}

	/** The wrapper of a JBox2D body made through this stand-in. */
	static Body of(org.jbox2d.dynamics.Body pBody) {
		return (Body) pBody.getUserData();
	}

	public World getWorld() {
		return world;
	}

	public org.jbox2d.dynamics.Body getJBox2DBody() {
		return body;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/** Marks a destroy as asked for; false when it already was. */
	boolean requestDestroy() {
		if (destroyRequested) {
			return false;
		}
		destroyRequested = true;
		return true;
	}

	void markDestroyed() {
		destroyed = true;
	}

	/** Adds a fixture with the values of the fixture definition (which is left as it is). */
	public Fixture createFixture(org.jbox2d.collision.shapes.Shape pShape, h pFixtureDef) {
		if (world.isLocked()) {
			throw new IllegalStateException("A fixture cannot be created while the physics world is stepping");
		}
		org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
		def.shape = pShape;
		def.density = pFixtureDef.density;
		def.friction = pFixtureDef.friction;
		def.restitution = pFixtureDef.restitution;
		def.isSensor = pFixtureDef.isSensor;
		def.filter.categoryBits = pFixtureDef.f.a & 0xFFFF;
		def.filter.maskBits = pFixtureDef.f.b & 0xFFFF;
		return new Fixture(this, body.createFixture(def));
	}

	// user data

	public void a(Object pUserData) {
		this.userData = pUserData;
	}

	public Object h() {
		return userData;
	}

	// type

	/** Sets the body type (queued when the world is stepping). */
	public void a(final b pType) {
		world.runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				// A change queued during a step is dropped when the body was destroyed before that
				// step ended.
				if (!destroyed) {
					body.setType(pType.getJBox2DType());
				}
			}
		});
	}

	public b getType() {
		return b.fromJBox2D(body.getType());
	}

	// position, angle, velocity

	/** The transform; its {@code a()} is the position. */
	public Transform a() {
		// A new Transform holding only the position is made on every call; libGDX's Body refills
		// one Transform it keeps, which also holds the angle.
		return new Transform(b());
	}

	/** The position of the body's origin, in metres. */
	public com.badlogic.gdx.a.a b() {
		// b(), d() and e() each return a new vector; libGDX's Body returns one kept vector per
		// getter and overwrites it on the next call.
		org.jbox2d.common.Vec2 position = body.getPosition();
		return new com.badlogic.gdx.a.a(position.x, position.y);
	}

	/** The angle, in radians. */
	public float c() {
		return body.getAngle();
	}

	/** The centre of mass in world coordinates, in metres. */
	public com.badlogic.gdx.a.a d() {
		org.jbox2d.common.Vec2 center = body.getWorldCenter();
		return new com.badlogic.gdx.a.a(center.x, center.y);
	}

	/** The linear velocity, in metres per second. */
	public com.badlogic.gdx.a.a e() {
		org.jbox2d.common.Vec2 velocity = body.getLinearVelocity();
		return new com.badlogic.gdx.a.a(velocity.x, velocity.y);
	}

	/** Sets the angular velocity, in radians per second. */
	public void a(final float pOmega) {
		world.runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					body.setAngularVelocity(pOmega);
				}
			}
		});
	}

	/** Sets the linear velocity, in metres per second. */
	public void a(final float pVelocityX, final float pVelocityY) {
		world.runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					body.setLinearVelocity(new org.jbox2d.common.Vec2(pVelocityX, pVelocityY));
				}
			}
		});
	}

	/** Wakes the body up or puts it to sleep. */
	public void a(final boolean pAwake) {
		world.runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					body.setAwake(pAwake);
				}
			}
		});
	}

	/** Moves the body's origin to x, y (metres) and sets its angle (radians). */
	public void a(final float pX, final float pY, final float pAngle) {
		world.runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					body.setTransform(new org.jbox2d.common.Vec2(pX, pY), pAngle);
				}
			}
		});
	}

	/** Applies a linear impulse at a world point (metres); wakes the body. */
	public void a(com.badlogic.gdx.a.a pImpulse, com.badlogic.gdx.a.a pPoint) {
		// Copied now: the caller may hand the vectors back to a pool right away.
		final org.jbox2d.common.Vec2 impulse = new org.jbox2d.common.Vec2(pImpulse.a, pImpulse.b);
		final org.jbox2d.common.Vec2 point = new org.jbox2d.common.Vec2(pPoint.a, pPoint.b);
		world.runWhenUnlocked(new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					body.applyLinearImpulse(impulse, point);
				}
			}
		});
	}
}

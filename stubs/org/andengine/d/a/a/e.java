package org.andengine.d.a.a;

import java.util.List;

/**
 * Stand-in for the engine's physics world: an update handler over a Box2D world (JBox2D) that
 * steps by the elapsed seconds of each update and then updates its physics connectors, which put
 * their shapes at their bodies. 32 pixels make one metre.
 */
public class e implements org.andengine.b.b.d {
	/** Pixels per metre. */
	public static final float PIXEL_TO_METER_RATIO = 32f;
	protected static final int VELOCITY_ITERATIONS = 8;
	protected static final int POSITION_ITERATIONS = 3;

	private final com.badlogic.gdx.physics.box2d.World world;
	private final PhysicsConnectorManager connectorManager = new PhysicsConnectorManager();

	public e(com.badlogic.gdx.a.a pGravity, boolean pAllowSleep) {
		this.world = new com.badlogic.gdx.physics.box2d.World(pGravity, pAllowSleep);
	}

	public com.badlogic.gdx.physics.box2d.World getBox2DWorld() {
		return world;
	}

	// connectors

	/** Registers a physics connector. */
	public void a(b pConnector) {
		connectorManager.add(pConnector);
	}

	/** Unregisters a physics connector. */
	public void b(b pConnector) {
		connectorManager.remove(pConnector);
	}

	/** The connector manager, which finds the connector of a shape. */
	public PhysicsConnectorManager b() {
		return connectorManager;
	}

	// bodies, joints, listener, gravity, ray casts

	/** Destroys a body (after the step when called during one). */
	public void a(com.badlogic.gdx.physics.box2d.Body pBody) {
		world.destroyBody(pBody);
	}

	/** Creates a distance joint. */
	public void a(com.badlogic.gdx.physics.box2d.a.b pJointDef) {
		world.createJoint(pJointDef);
	}

	/** Sets the contact listener. */
	public void a(com.badlogic.gdx.physics.box2d.e pContactListener) {
		world.setContactListener(pContactListener);
	}

	/** Sets the gravity, in metres per second squared (y grows downward). */
	public void a(com.badlogic.gdx.a.a pGravity) {
		world.setGravity(pGravity);
	}

	/** The gravity, as a new vector. */
	public com.badlogic.gdx.a.a c() {
		return world.getGravity();
	}

	/** Casts a ray between two points in metres. */
	public void a(com.badlogic.gdx.physics.box2d.q pCallback, com.badlogic.gdx.a.a pFrom, com.badlogic.gdx.a.a pTo) {
		world.rayCast(pCallback, pFrom, pTo);
	}

	// update

	@Override
	public void a_(float pSecondsElapsed) {
		// A zero or negative elapsed time skips the step here; the engine's world always steps.
		if (pSecondsElapsed > 0) {
			step(pSecondsElapsed);
		}
		updateConnectors(pSecondsElapsed);
	}

	@Override
	public void c_() {
	}

	/** One step of the Box2D world, followed by the body changes asked for during it. */
	protected void step(float pTimeStep) {
		world.step(pTimeStep, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
	}

	protected void updateConnectors(float pSecondsElapsed) {
		List<b> connectors = connectorManager.snapshot();
		for (int i = 0; i < connectors.size(); i++) {
			b connector = connectors.get(i);
			if (connectorManager.contains(connector)) {
				connector.a_(pSecondsElapsed);
			}
		}
	}
}

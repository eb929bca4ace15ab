package org.andengine.d.a.a;

/**
 * Stand-in for the engine's physics factory: fixture definitions, and box and circle bodies made
 * around shapes or at pixel positions (32 pixels to the metre), each with one fixture.
 */
public final class d {
	/** Smallest half extent of a box, in metres: JBox2D asserts on boxes of no area. */
	private static final float MINIMUM_HALF_EXTENT = 0.001f;

	private d() {
	}

	/** A fixture definition with the given density, elasticity (restitution) and friction. */
	public static com.badlogic.gdx.physics.box2d.h a(float pDensity, float pElasticity, float pFriction) {
		com.badlogic.gdx.physics.box2d.h def = new com.badlogic.gdx.physics.box2d.h();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		return def;
	}

	/** A box body around a shape: centred on the shape's centre, as wide and high as the shape. */
	public static com.badlogic.gdx.physics.box2d.Body a(e pWorld, org.andengine.c.e.a pShape,
			com.badlogic.gdx.physics.box2d.b pType, com.badlogic.gdx.physics.box2d.h pFixtureDef) {
		float halfWidth = pShape.l() * 0.5f;
		float halfHeight = pShape.a_() * 0.5f;
		// Centred on the shape's own position and size; the engine's factory uses the shape's
		// centre in scene coordinates.
		com.badlogic.gdx.physics.box2d.Body body = createBody(pWorld, pType, pShape.p() + halfWidth,
				pShape.q() + halfHeight, pShape.r());
		org.jbox2d.collision.shapes.PolygonShape box = new org.jbox2d.collision.shapes.PolygonShape();
		// The minimum half extent is this stub's own; the engine's factory has none.
		box.setAsBox(Math.max(MINIMUM_HALF_EXTENT, halfWidth / e.PIXEL_TO_METER_RATIO),
				Math.max(MINIMUM_HALF_EXTENT, halfHeight / e.PIXEL_TO_METER_RATIO));
		body.createFixture(box, pFixtureDef);
		return body;
	}

	/** A circle body around a shape: centred on the shape's centre, radius half its width. */
	public static com.badlogic.gdx.physics.box2d.Body b(e pWorld, org.andengine.c.e.a pShape,
			com.badlogic.gdx.physics.box2d.b pType, com.badlogic.gdx.physics.box2d.h pFixtureDef) {
		float radius = pShape.l() * 0.5f;
		com.badlogic.gdx.physics.box2d.Body body = createBody(pWorld, pType, pShape.p() + radius,
				pShape.q() + pShape.a_() * 0.5f, pShape.r());
		addCircle(body, radius, pFixtureDef);
		return body;
	}

	/** A circle body centred at pixel x, y with a radius in pixels (0 makes a point anchor). */
	public static com.badlogic.gdx.physics.box2d.Body a(e pWorld, float pCenterX, float pCenterY, float pRadius,
			com.badlogic.gdx.physics.box2d.b pType, com.badlogic.gdx.physics.box2d.h pFixtureDef) {
		com.badlogic.gdx.physics.box2d.Body body = createBody(pWorld, pType, pCenterX, pCenterY, 0);
		addCircle(body, pRadius, pFixtureDef);
		return body;
	}

	private static com.badlogic.gdx.physics.box2d.Body createBody(e pWorld, com.badlogic.gdx.physics.box2d.b pType,
			float pCenterX, float pCenterY, float pRotationDegrees) {
		return pWorld.getBox2DWorld().createBody(pType, pCenterX / e.PIXEL_TO_METER_RATIO,
				pCenterY / e.PIXEL_TO_METER_RATIO, (float) Math.toRadians(pRotationDegrees));
	}

	private static void addCircle(com.badlogic.gdx.physics.box2d.Body pBody, float pRadius,
			com.badlogic.gdx.physics.box2d.h pFixtureDef) {
		org.jbox2d.collision.shapes.CircleShape circle = new org.jbox2d.collision.shapes.CircleShape();
		circle.m_radius = Math.max(0, pRadius) / e.PIXEL_TO_METER_RATIO;
		pBody.createFixture(circle, pFixtureDef);
	}
}

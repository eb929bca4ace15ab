package org.andengine.d.a.a;

/**
 * Stand-in for the engine's physics connector: ties a shape to a body. On each update it puts the
 * shape's centre at the body's position (metres times 32, so the top-left corner is half the
 * shape's size up and left of it) and turns the shape to the body's angle, as its flags say.
 */
public class b implements org.andengine.b.b.d {
	private final org.andengine.c.e.a shape;
	private final com.badlogic.gdx.physics.box2d.Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public b(org.andengine.c.e.a pShape, com.badlogic.gdx.physics.box2d.Body pBody, boolean pUpdatePosition,
			boolean pUpdateRotation) {
		this.shape = pShape;
		this.body = pBody;
		this.updatePosition = pUpdatePosition;
		this.updateRotation = pUpdateRotation;
	}

	public org.andengine.c.e.a getShape() {
		return shape;
	}

	/** The body. */
	public com.badlogic.gdx.physics.box2d.Body b() {
		return body;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if (body.isDestroyed()) {
			return;
		}
		if (updatePosition) {
			com.badlogic.gdx.a.a position = body.b();
			// Half size read every update; the engine's connector takes it once, when built.
			shape.b(position.a * e.PIXEL_TO_METER_RATIO - shape.l() * 0.5f,
					position.b * e.PIXEL_TO_METER_RATIO - shape.a_() * 0.5f);
		}
		if (updateRotation) {
			shape.g((float) Math.toDegrees(body.c()));
		}
	}

	@Override
	public void c_() {
	}
}

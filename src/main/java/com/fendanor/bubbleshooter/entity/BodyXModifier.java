/*
 * Entity modifier that runs a value from pFromY to pToY over pDuration. At the start and at each
 * update it passes the value to the entity's f and moves the Box2D body to match. The body's other
 * coordinate is read back from the body unchanged.
 */
package com.fendanor.bubbleshooter.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;
import org.andengine.f.h.a.a;

/**
 * Moves the entity and its body along y.
 */
public class BodyXModifier extends org.andengine.c.a.h {
	private final Body body;
	private final int offset;

	public BodyXModifier(float pDuration, float pFromY, float pToY, Body body, int offset) {
		// No listener is passed, so this modifier cannot report its end to a caller.
		super(pDuration, pFromY, pToY, null, a.a());
		this.body = body;
		this.offset = offset;
	}

	/**
	 * Offset 16 and y 48 give (16 + 48) / 32 = 2.0.
	 */
	private void moveBodyY(float y) {
		// converts pixels to physics units
		float targetY = (offset + y) / 32.0F;
		float x = body.a().a().a;
		body.a(x, targetY,
				body.c());
	}

	/**
	 * The Object overloads cast to the entity type and forward, so the start value and every
	 * update take the same path.
	 */
	@Override
	protected void a(Object pItem, float pFromValue) {
		this.a((c_2) pItem, pFromValue);
	}

	@Override
	protected void a(Object pItem, float pPercentageDone, float pValue) {
		this.a((c_2) pItem, pPercentageDone, pValue);
	}

	@Override
	protected void a(c_2 pEntity, float pValue) {
		pEntity.f(pValue);
		moveBodyY(pValue);
	}

	@Override
	protected void a(c_2 pEntity,
			float pPercentageDone, float pValue) {
		pEntity.f(pValue);
		moveBodyY(pValue);
	}
}

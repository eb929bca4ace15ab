/*
 * Entity modifier that runs a value from pFromX to pToX over pDuration. At the start and at each
 * update it passes the value to the entity's e and moves the Box2D body to the same place in
 * physics units. The body's other coordinate is read back from the body unchanged.
 */
package com.fendanor.bubbleshooter.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;
import org.andengine.f.h.a.a;

/**
 * Moves the entity and its body along x.
 */
public class BodyYModifier extends org.andengine.c.a.g {
	private final Body body;
	private final int offset;

	public BodyYModifier(float pDuration, float pFromX, float pToX, Body body, int offset) {
		// Delegates with a null listener, so this form matches passing no listener.
		this(pDuration, pFromX, pToX, body, offset, null);
	}

	public BodyYModifier(float pDuration, float pFromX, float pToX, Body body, int offset, org.andengine.c.a.f pEntityModifierListener) {
		// Only this constructor reaches the base class, so the listener given here is the one
		// handed on.
		super(pDuration, pFromX, pToX, pEntityModifierListener, a.a());
		this.body = body;
		this.offset = offset;
	}

	/**
	 * Moves the body along with the entity; offset 16 and x 48 give (16 + 48) / 32 = 2.0.
	 */
	private void moveBodyX(float x) {
		// converts pixels to physics units
		float targetX = (this.offset + x) / 32.0F;
		float y = body.a().a().b;
		body.a(targetX, y,
				body.c());
	}

	/**
	 * The Object overloads cast to the entity type and forward, so the start value and every
	 * update reach moveBodyX.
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
		pEntity.e(pValue);
		moveBodyX(pValue);
	}

	@Override
	protected void a(c_2 pEntity, float pPercentageDone, float pValue) {
		pEntity.e(pValue);
		moveBodyX(pValue);
	}
}

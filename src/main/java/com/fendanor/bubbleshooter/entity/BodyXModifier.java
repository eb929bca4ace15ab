package com.fendanor.bubbleshooter.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;
import org.andengine.f.h.a.a;

public class BodyXModifier extends org.andengine.c.a.h {
	private final Body body;
	private final int offset;

	public BodyXModifier(float pDuration, float pFromX, float pToX, Body body, int offset) {
		// No listener is passed, so nothing is notified when this modifier ends.
		super(pDuration, pFromX, pToX, null, a.a());
		this.body = body;
		this.offset = offset;
	}

	/**
	 * Offset 16 and x 48 give (16 + 48) / 32 = 2.0.
	 */
	private void moveBodyX(float x) {
		// converts pixels to physics units
		float targetX = (offset + x) / 32.0F;
		float y = body.a().a().a;
		body.a(y, targetX,
				body.c());
	}

	@Override
	protected void a(Object pItem, float pFromValue) {
		// Untyped callbacks delegate to the entity overloads, so entity and body move together on
		// start and every update.
		this.a((c_2) pItem, pFromValue);
	}

	@Override
	protected void a(Object pItem, float pPercentageDone, float pValue) {
		this.a((c_2) pItem, pPercentageDone, pValue);
	}

	@Override
	protected void a(c_2 pEntity, float pValue) {
		pEntity.f(pValue);
		moveBodyX(pValue);
	}

	@Override
	protected void a(c_2 pEntity,
			float pPercentageDone, float pValue) {
		pEntity.f(pValue);
		moveBodyX(pValue);
	}
}

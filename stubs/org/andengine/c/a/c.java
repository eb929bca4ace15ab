package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's modifier of one value from a start to an end over a duration.
 */
public abstract class c extends b {
	private final float duration;
	private final float fromValue;
	private final float toValue;
	private final org.andengine.f.h.a.d easeFunction;
	private float elapsed;

	protected c(float pDuration, float pFromValue, float pToValue, f pListener, org.andengine.f.h.a.d pEaseFunction) {
		super(pListener);
		this.duration = pDuration;
		this.fromValue = pFromValue;
		this.toValue = pToValue;
		this.easeFunction = pEaseFunction == null ? org.andengine.f.h.a.a.a() : pEaseFunction;
	}

	@Override
	public void c() {
		super.c();
		elapsed = 0;
	}

	@Override
	protected float advance(float pSecondsElapsed, Object pItem) {
		if (elapsed == 0) {
			a(pItem, fromValue);
		}
		float used = Math.max(0, Math.min(pSecondsElapsed, duration - elapsed));
		elapsed += used;
		float percentageDone = Math.min(1, easeFunction.a(elapsed, duration));
		a(pItem, percentageDone, fromValue + (toValue - fromValue) * percentageDone);
		return used;
	}

	@Override
	protected boolean isDone() {
		return elapsed >= duration;
	}

	protected void a(Object pItem, float pValue) {
		a((c_2) pItem, pValue);
	}

	protected void a(Object pItem, float pPercentageDone, float pValue) {
		a((c_2) pItem, pPercentageDone, pValue);
	}

	protected abstract void a(c_2 pItem, float pValue);

	protected abstract void a(c_2 pItem, float pPercentageDone, float pValue);
}

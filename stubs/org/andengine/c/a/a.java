package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's alpha modifier.
 */
public class a extends c {
	public a(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public a(float pDuration, float pFrom, float pTo, f pListener, org.andengine.f.h.a.d pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	/**
	 * Throws for non-a_2 items; AndEngine sets alpha on any entity.
	 */
	@Override
	protected void a(c_2 pItem, float pValue) {
		((org.andengine.c.a_2) pItem).b(pValue);
	}

	@Override
	protected void a(c_2 pItem, float pPercentageDone, float pValue) {
		((org.andengine.c.a_2) pItem).b(pValue);
	}
}

package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's scale modifier.
 */
public class j extends c {
	public j(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public j(float pDuration, float pFrom, float pTo, org.andengine.f.h.a.d pEaseFunction) {
		this(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public j(float pDuration, float pFrom, float pTo, f pListener, org.andengine.f.h.a.d pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	/**
	 * Throws for items that are not a_2; AndEngine scales any entity.
	 */
	@Override
	protected void a(c_2 pItem, float pValue) {
		((org.andengine.c.a_2) pItem).h(pValue);
	}

	@Override
	protected void a(c_2 pItem, float pPercentageDone, float pValue) {
		((org.andengine.c.a_2) pItem).h(pValue);
	}
}

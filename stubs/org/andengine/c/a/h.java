package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's move-Y modifier.
 */
public class h extends c {
	public h(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public h(float pDuration, float pFrom, float pTo, f pListener, org.andengine.f.h.a.d pEaseFunction) {
		super(pDuration, pFrom, pTo, pListener, pEaseFunction);
	}

	@Override
	protected void a(c_2 pItem, float pValue) {
		pItem.f(pValue);
	}

	@Override
	protected void a(c_2 pItem, float pPercentageDone, float pValue) {
		pItem.f(pValue);
	}
}

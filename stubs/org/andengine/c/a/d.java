package org.andengine.c.a;

/**
 * Stand-in for the engine's fade-out modifier: alpha from 1 to 0.
 */
public class d extends a {

	public d(float pDuration) {
		this(pDuration, null);
	}

	public d(float pDuration, org.andengine.f.h.a.d pEaseFunction) {
		super(pDuration, 1, 0, null, pEaseFunction);
	}
}

package org.andengine.f.h;

/**
 * Stand-in for the engine's modifier: changes an item over time until it is finished.
 */
public interface e {
	boolean d();

	void c();

	void a(boolean pAutoUnregister);

	boolean isAutoUnregister();

	/** Advances the modifier on the item and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, Object pItem);
}

package org.andengine.f.h.a;

/**
 * Stand-in for the engine's ease function: the share done after the elapsed part of a duration.
 */
public interface d {
	float a(float pSecondsElapsed, float pDuration);
}

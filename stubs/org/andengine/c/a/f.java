package org.andengine.c.a;

/**
 * Stand-in for the engine's entity modifier listener: a() when a modifier finishes, b() when it
 * starts.
 */
public interface f {
	void a(org.andengine.f.h.e pModifier, Object pItem);

	void b(org.andengine.f.h.e pModifier, Object pItem);
}

package org.andengine.c.d.b.b;

/**
 * Stand-in for the engine's menu item: a touch area with an id.
 */
public interface a extends org.andengine.c.d.d {
	int a();

	void b();

	void c();
}

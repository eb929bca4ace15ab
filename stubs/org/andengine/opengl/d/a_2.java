package org.andengine.opengl.d;

/**
 * Stand-in for the engine's draw usage of a vertex buffer (how often its data changes).
 */
public enum a_2 {
	STATIC,
	DYNAMIC,
	STREAM
}

package org.andengine.opengl.a;

/**
 * Stand-in for the engine's font manager. Nothing is drawn, so it keeps nothing.
 */
public class d {
}

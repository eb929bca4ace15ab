package org.andengine.b.a.a;

/**
 * Stand-in for the engine's HUD: a scene laid over the camera and updated with the engine's scene.
 */
public class a extends org.andengine.c.d.e {
}

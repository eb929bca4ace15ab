package org.andengine.c.b.a;

/**
 * Stand-in for the engine's particle emitter: tells where the next particle starts.
 */
public abstract class c implements org.andengine.b.b.d {

	public abstract void getPosition(float[] pOutPosition);

	@Override
	public void a_(float pSecondsElapsed) {
	}

	@Override
	public void c_() {
	}
}

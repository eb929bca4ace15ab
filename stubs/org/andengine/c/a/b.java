package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's base entity modifier: tells its listener when it starts, and calls
 * a(entity) when it finishes, which tells the listener.
 */
public abstract class b implements org.andengine.f.h.e {
	private final f listener;
	private boolean started;
	private boolean finished;
	private boolean autoUnregister = true;

	protected b(f pListener) {
		this.listener = pListener;
	}

	@Override
	public boolean d() {
		return finished;
	}

	@Override
	public void c() {
		started = false;
		finished = false;
	}

	@Override
	public void a(boolean pAutoUnregister) {
		this.autoUnregister = pAutoUnregister;
	}

	@Override
	public boolean isAutoUnregister() {
		return autoUnregister;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Object pItem) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b(this, pItem);
			}
		}
		float used = advance(pSecondsElapsed, pItem);
		if (isDone()) {
			finished = true;
			a((c_2) pItem);
		}
		return used;
	}

	/** Moves the modifier on by up to the given seconds and returns the seconds used. */
	protected abstract float advance(float pSecondsElapsed, Object pItem);

	protected abstract boolean isDone();

	protected void a(c_2 pItem) {
		if (listener != null) {
			listener.a(this, pItem);
		}
	}
}

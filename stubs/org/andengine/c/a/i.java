package org.andengine.c.a;

/**
 * Stand-in for the engine's parallel modifier: runs its modifiers together.
 */
public class i extends b {
	private final org.andengine.f.h.e[] modifiers;

	public i(org.andengine.f.h.e... pModifiers) {
		super(null);
		this.modifiers = pModifiers;
	}

	@Override
	public void c() {
		super.c();
		for (org.andengine.f.h.e modifier : modifiers) {
			modifier.c();
		}
	}

	@Override
	protected float advance(float pSecondsElapsed, Object pItem) {
		float used = 0;
		for (org.andengine.f.h.e modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (org.andengine.f.h.e modifier : modifiers) {
			if (!modifier.d()) {
				return false;
			}
		}
		return true;
	}
}

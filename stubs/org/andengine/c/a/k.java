package org.andengine.c.a;

/**
 * Stand-in for the engine's sequence modifier: runs its modifiers one after another.
 */
public class k extends b {
	private final org.andengine.f.h.e[] modifiers;
	private int current;

	public k(f pListener, org.andengine.f.h.e... pModifiers) {
		super(pListener);
		this.modifiers = pModifiers;
	}

	public k(org.andengine.f.h.e... pModifiers) {
		this(null, pModifiers);
	}

	@Override
	public void c() {
		super.c();
		current = 0;
		for (org.andengine.f.h.e modifier : modifiers) {
			modifier.c();
		}
	}

	@Override
	protected float advance(float pSecondsElapsed, Object pItem) {
		float remaining = pSecondsElapsed;
		while (current < modifiers.length) {
			// Goes on with zero seconds left, starting the next modifier; AndEngine stops at zero.
			remaining -= modifiers[current].onUpdate(remaining, pItem);
			if (!modifiers[current].d()) {
				break;
			}
			current++;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	protected boolean isDone() {
		return current >= modifiers.length;
	}
}

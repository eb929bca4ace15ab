package com.fendanor.bubbleshooter.gamescene;

import java.util.LinkedList;

import org.andengine.c.b.c_2;

/**
 * Runs the teardown on every lightning emitter in the copy from showLightning.
 */
class RemoveEffectsTask implements Runnable {
	final RemoveEffectsAction action;

	RemoveEffectsTask(final RemoveEffectsAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		for (final c_2 effect : (LinkedList<c_2>) action.effects) {
			effect.b(false);
			effect.t();

			if (!effect.k()) {
				effect.D();
			}
		}
	}
}

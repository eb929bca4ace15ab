/*
 * Runs the same steps as RemoveEffectsTask on the shown effect: b(false), then t, then D only when
 * k is false.
 */
package com.fendanor.bubbleshooter.gamescene;

class ShowEffectTask implements Runnable {
	final ShowEffectAction action;

	ShowEffectTask(final ShowEffectAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		action.effect.b(false);
		action.effect.t();

		if (!action.effect.k()) {
			action.effect.D();
		}
	}
}

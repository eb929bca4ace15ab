/*
 * Works on the level text from BubbleEndListener, not on a bubble: t runs first, then D only when
 * k returns false.
 */
package com.fendanor.bubbleshooter.gamescene;

import org.andengine.c.c_2;

class RemoveBubbleTask implements Runnable {
	final BubbleEndListener listener;
	final c_2 levelText;

	RemoveBubbleTask(final BubbleEndListener listener, final c_2 levelText) {
		this.listener = listener;
		this.levelText = levelText;
	}

	@Override
	public void run() {
		levelText.t();

		if (!levelText.k()) {
			levelText.D();
		}
	}
}

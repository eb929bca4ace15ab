package com.fendanor.bubbleshooter.gamescene;

import org.andengine.c.c_2;

/**
 * Unlike RemoveTextTask, this returns nothing to a pool after tearing down the item.
 */
class RemoveBubbleTask implements Runnable {
	final BubbleEndListener listener;
	final c_2 bubble;

	RemoveBubbleTask(final BubbleEndListener listener, final c_2 bubble) {
		this.listener = listener;
		this.bubble = bubble;
	}

	@Override
	public void run() {
		bubble.t();

		if (!bubble.k()) {
			bubble.D();
		}
	}
}

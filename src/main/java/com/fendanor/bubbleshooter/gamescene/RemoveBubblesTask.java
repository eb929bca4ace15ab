/*
 * Walks the burst copy made in GameScene.flushBubbles, passing each burst to bubblePool.c before
 * calling its t.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.entity.ParticleBurst;

import java.util.LinkedList;

class RemoveBubblesTask implements Runnable {
	final RemoveBubblesAction action;

	RemoveBubblesTask(final RemoveBubblesAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		for (final ParticleBurst bubble : (LinkedList<ParticleBurst>) action.bubbles) {
			GameScene.bubblePool.c(bubble);

			bubble.t();
		}
	}
}

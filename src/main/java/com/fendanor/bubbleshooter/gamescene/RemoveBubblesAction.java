/*
 * Fired by the 1.5-second timer from GameScene.flushBubbles. It posts RemoveBubblesTask for the
 * copied burst list and then passes the timer event to scene.b.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import java.util.LinkedList;

class RemoveBubblesAction implements org.andengine.b.b.c.a {
	final GameScene scene;
	final LinkedList bubbles;

	RemoveBubblesAction(final GameScene scene, final LinkedList bubbles) {
		this.scene = scene;
		this.bubbles = bubbles;
	}

	@Override
	public void a(final org.andengine.b.b.c.b event) {
		BubbleShooterActivity.instance.a(new RemoveBubblesTask(this));

		scene.b(event);
	}
}

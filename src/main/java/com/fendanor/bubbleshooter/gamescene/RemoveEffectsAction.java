package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import java.util.LinkedList;

/**
 * Fired 1.5 seconds after showLightning. effects is the copy, so clearing lightningEffects leaves
 * it intact.
 */
class RemoveEffectsAction implements org.andengine.b.b.c.a {
	final GameScene scene;
	final LinkedList effects;

	RemoveEffectsAction(final GameScene scene, final LinkedList particleEffects) {
		this.scene = scene;
		this.effects = particleEffects;
	}

	@Override
	public void a(final org.andengine.b.b.c.b event) {
		BubbleShooterActivity.instance.a(new RemoveEffectsTask(this));

		scene.b(event);
	}
}

/*
 * Fired three seconds after GameScene.showEffect attaches an effect. It posts ShowEffectTask for
 * that effect and passes the timer event to scene.b.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import org.andengine.c.b.c_2;

class ShowEffectAction implements org.andengine.b.b.c.a {
	final GameScene scene;
	final c_2 effect;

	ShowEffectAction(final GameScene scene, final c_2 effect) {
		this.scene = scene;
		this.effect = effect;
	}

	@Override
	public void a(final org.andengine.b.b.c.b event) {
		BubbleShooterActivity.instance.a(new ShowEffectTask(this));

		scene.b(event);
	}
}

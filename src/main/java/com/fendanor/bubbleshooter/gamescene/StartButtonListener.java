/*
 * Drives the button from GameScene.showStartButton. Its b callback plays the START sound, and its
 * a callback calls t on the button, then D when k returns false.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

class StartButtonListener implements org.andengine.c.a.f {
	final GameScene scene;
	final b_2 button;

	StartButtonListener(final GameScene scene, final b_2 button) {
		this.scene = scene;
		this.button = button;
	}

	@Override
	public void a(final org.andengine.f.h.e pModifier, final Object pItem) {
		onStartButtonEnd(pModifier, (c_2) pItem);
	}

	/**
	 * Plays the sound on each b callback and ignores both arguments.
	 */
	public void onStartButtonStart(org.andengine.f.h.e pModifier,
			final c_2 pItem) {
		SoundManager.getInstance().playSound(SoundEffect.START);
	}

	@Override
	public void b(final org.andengine.f.h.e pModifier, final Object pItem) {
		onStartButtonStart(pModifier, (c_2) pItem);
	}

	/**
	 * Acts on the stored button field rather than on item, so it does not depend on which entity
	 * the modifier reports.
	 */
	public void onStartButtonEnd(org.andengine.f.h.e pModifier, final c_2 item) {
		button.t();

		if (!button.k()) {
			button.D();
		}
	}
}

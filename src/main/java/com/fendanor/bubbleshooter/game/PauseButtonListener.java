/*
 * Handles the HUD pause button: every click asks SceneManager to transition to SceneType.PAUSE,
 * ignoring the touch position and the scene reference it keeps.
 */
package com.fendanor.bubbleshooter.game;

import com.fendanor.bubbleshooter.entity.ButtonActionListener;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;

import org.andengine.c.f.a_2;

class PauseButtonListener implements ButtonActionListener {

	final GameScene scene;

	PauseButtonListener(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(final a_2 pButton, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		SceneManager.getInstance().transitionTo(SceneType.PAUSE);

	}

}

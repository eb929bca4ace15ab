/*
 * Sends the player back to the main menu scene on any click of the high-scores back button,
 * whatever the touch position.
 */
package com.fendanor.bubbleshooter.scene.highscores;

import com.fendanor.bubbleshooter.entity.ButtonActionListener;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;

import org.andengine.c.f.a_2;

class BackButtonListener implements ButtonActionListener{

	final HighScoresScene scene;
	
	BackButtonListener(HighScoresScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void a(a_2 pButton,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		SceneManager.getInstance().transitionTo(SceneType.MENU);
	}

}

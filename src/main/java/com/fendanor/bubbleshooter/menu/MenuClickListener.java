/*
 * Serves all four main-menu text buttons through one instance, telling them apart by equals
 * against MenuScene's package-private fields: play and score switch scenes through SceneManager,
 * exit finishes the activity, and about opens the about dialog.
 */
package com.fendanor.bubbleshooter.menu;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.entity.ButtonActionListener;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;

import org.andengine.c.f.a_2;

class MenuClickListener implements ButtonActionListener {

	final MenuScene scene;

	MenuClickListener(final MenuScene menuScene) {
		this.scene = menuScene;
	}

	@Override
	public void a(final a_2 button, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A button matching none of the four is ignored.
		if (button.equals(this.scene.playButton)) {
			SceneManager.getInstance().transitionTo(SceneType.GAME);

		} else if (button.equals(this.scene.scoreButton)) {
			SceneManager.getInstance().transitionTo(SceneType.SCORE);
		} else if (button.equals(this.scene.exitButton)) {
			BubbleShooterActivity.instance.finish();

		} else if (button.equals(this.scene.aboutButton)) {
			this.scene.showAboutDialog();
		}

	}

}

/*
 * Runs when the timer it was handed to fires. It gives that handler back to the activity's p, then
 * loads stored settings, applies the music and sound switches from PreferenceStore to
 * SoundManager, loads menu and row textures, and moves to the menu scene.
 */
package com.fendanor.bubbleshooter;

import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * finishes all preparation for the game itself and switches to the main menu.
 */
class ResourcesLoadedCallback implements a {
	final BubbleShooterActivity activity;

	ResourcesLoadedCallback(BubbleShooterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(b pTimerHandler) {
		activity.p.b(pTimerHandler);
		// Settings load before the two lines below read PreferenceStore, so the switches are read
		// only after the load.
		DatabaseHelper.getInstance().loadSettings();
		SoundManager.getInstance().setMusicEnabled(PreferenceStore.getInstance().isEnabled(SettingKey.MUSIC));
		SoundManager.getInstance().setSoundEnabled(PreferenceStore.getInstance().isEnabled(SettingKey.SOUND));
		TextureManager.getInstance().loadMenuResources();
		TextureManager.getInstance().loadRowResources();
		// The scene change comes last, after the menu and row resources are loaded.
		SceneManager.getInstance().transitionTo(SceneType.MENU);
	}
}

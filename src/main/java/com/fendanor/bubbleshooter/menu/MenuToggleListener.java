/*
 * Applies the menu's sound and music toggles: each change is saved through DatabaseHelper, pushed
 * into SoundManager and mirrored into PreferenceStore, which MenuScene reads back on each update
 * to set the toggle states. The toggled button is identified by equals against MenuScene's
 * soundToggle and musicToggle, and any other button is ignored.
 */
package com.fendanor.bubbleshooter.menu;

import com.fendanor.bubbleshooter.entity.ToggleButton;
import com.fendanor.bubbleshooter.entity.ToggleListener;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.sound.MusicScene;

class MenuToggleListener implements ToggleListener {

	final MenuScene scene;

	MenuToggleListener(final MenuScene scene) {
		this.scene = scene;
	}

	@Override
	public void onToggledOn(final ToggleButton toggleButton, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (toggleButton.equals(this.scene.soundToggle)) {
			DatabaseHelper.getInstance().saveSoundSetting(true);
			SoundManager.getInstance().setSoundEnabled(true);
			// Written last so MenuScene's update, which sets the toggle from this key, keeps the
			// new state instead of turning it back.
			PreferenceStore.getInstance().put(SettingKey.SOUND, 1);
		} else if (toggleButton.equals(this.scene.musicToggle)) {
			DatabaseHelper.getInstance().saveMusicSetting(true);
			SoundManager.getInstance().setMusicEnabled(true);
			SoundManager.getInstance().playMusic(MusicScene.MENU);
			// Stored as 1 or 0, while MenuScene reads it back with isEnabled.
			PreferenceStore.getInstance().put(SettingKey.MUSIC, 1);
		}

	}

	@Override
	public void onToggledOff(final ToggleButton toggleButton, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Mirrors onToggledOn with false and 0; the music branch still calls
		// playMusic(MusicScene.MENU) after disabling music.
		if (toggleButton.equals(this.scene.soundToggle)) {
			DatabaseHelper.getInstance().saveSoundSetting(false);
			SoundManager.getInstance().setSoundEnabled(false);
			PreferenceStore.getInstance().put(SettingKey.SOUND, 0);
		} else if (toggleButton.equals(scene.musicToggle)) {
			DatabaseHelper.getInstance().saveMusicSetting(false);
			SoundManager.getInstance().setMusicEnabled(false);
			SoundManager.getInstance().playMusic(MusicScene.MENU);
			PreferenceStore.getInstance().put(SettingKey.MUSIC, 0);
		}

	}

}

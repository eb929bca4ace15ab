/*
 * Applies a toggle of the sound or music button from SettingsScene. It switches the setting in
 * SoundManager, saves it through DatabaseHelper and writes 1 or 0 to PreferenceStore, which
 * SettingsScene reads back to set the toggles. Buttons are told apart by equals against the
 * scene's two fields, and any other button is ignored.
 */
package com.fendanor.bubbleshooter.menu2;

import com.fendanor.bubbleshooter.entity.ToggleButton;
import com.fendanor.bubbleshooter.entity.ToggleListener;
import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.sound.MusicScene;

class SettingsToggleListener implements ToggleListener{

	final SettingsScene settingsScene;
	
	SettingsToggleListener(SettingsScene settingsScene) {
		this.settingsScene = settingsScene;
	}
	
	@Override
	public void onToggledOn(ToggleButton toggleButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(toggleButton.equals(settingsScene.musicButton)){
			SoundManager.getInstance().setMusicEnabled(true);
			// Game-scene music playback starts as soon as music is turned on.
			SoundManager.getInstance().playMusic(MusicScene.GAME);
			DatabaseHelper.getInstance().saveMusicSetting(true);
			PreferenceStore.getInstance().put(SettingKey.MUSIC, 1);
			
		}else if(toggleButton.equals(settingsScene.soundButton)){
			SoundManager.getInstance().setSoundEnabled(true);
			PreferenceStore.getInstance().put(SettingKey.SOUND, 1);
			DatabaseHelper.getInstance().saveSoundSetting(true);
		}
	}

	@Override
	public void onToggledOff(ToggleButton toggleButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(toggleButton.equals(settingsScene.soundButton)){
			SoundManager.getInstance().setSoundEnabled(false);
			// Writing 0 here is what keeps the toggle OFF, since SettingsScene resets it from
			// PreferenceStore on each run.
			PreferenceStore.getInstance().put(SettingKey.SOUND, 0);
			DatabaseHelper.getInstance().saveSoundSetting(false);
		}else if(toggleButton.equals(settingsScene.musicButton)){
			SoundManager.getInstance().setMusicEnabled(false);
			SoundManager.getInstance().playMusic(MusicScene.GAME);
			PreferenceStore.getInstance().put(SettingKey.MUSIC, 0);
			DatabaseHelper.getInstance().saveMusicSetting(false);
		}
	}

}

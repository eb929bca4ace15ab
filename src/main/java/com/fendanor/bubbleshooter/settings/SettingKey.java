/*
 * Names the int settings; PreferenceStore maps each key to one value, with 0 as its only default.
 */
package com.fendanor.bubbleshooter.settings;

/**
 * Keys of the int settings kept in PreferenceStore.
 */
public enum SettingKey {
	SCORE,
	LEVEL,
	NEXT_LEVEL_SCORE,
	HIGHSCORE,
	BOMBSCORE,
	THUNDERSCORE,
	BOMB_ENABLED,
	THUNDERDBOLD_ENABLED,
	SOUND,
	MUSIC
}

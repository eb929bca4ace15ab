/*
 * Keeps settings only in memory, in an EnumMap behind one eagerly created instance. Nothing is
 * written to storage, so the values last only as long as the process.
 */
package com.fendanor.bubbleshooter.settings;

import java.util.EnumMap;

/**
 * Singleton holding the game's int settings in memory. A setting never written reads as 0; any
 * value other than 0 is enabled.
 */
public class PreferenceStore {

	private static final PreferenceStore instance = new PreferenceStore();

	private final EnumMap<SettingKey, Integer> values = new EnumMap<SettingKey, Integer>(SettingKey.class);

	private PreferenceStore() {
	}

	public static PreferenceStore getInstance() {
		return instance;
	}

	public synchronized int getInt(SettingKey key) {
		Integer value = values.get(key);
		// A missing entry unboxes to 0, so getInt cannot tell an unwritten key from one that was
		// set to 0.
		return value == null ? 0 : value;
	}

	public synchronized void put(SettingKey key, int value) {
		values.put(key, value);
	}

	/**
	 * Any non-zero value counts, negatives included: put(SOUND, -1) reads as enabled.
	 */
	public boolean isEnabled(SettingKey key) {
		return getInt(key) != 0;
	}
}

/*
 * Reads and writes int values in the activity's default SharedPreferences, so they survive
 * restarts, unlike PreferenceStore's in-memory values.
 */
package com.fendanor.bubbleshooter.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

/**
 * Keeps int values, such as the launch count, in the default shared preferences across launches.
 * A value never written reads as 0.
 */
public final class TextureAtlasLoader {

	private TextureAtlasLoader() {
	}

	private static SharedPreferences preferences() {
		// Looks up BubbleShooterActivity.instance on every call, so that field must be set before
		// any read or write.
		return PreferenceManager.getDefaultSharedPreferences(BubbleShooterActivity.instance);
	}

	public static int getInt(String key) {
		return preferences().getInt(key, 0);
	}

	public static void putInt(String key, int value) {
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a getInt right after this call already sees the new value.
		preferences().edit().putInt(key, value).apply();
	}
}

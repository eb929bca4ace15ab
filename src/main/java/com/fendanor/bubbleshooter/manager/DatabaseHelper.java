/*
 * Single SQLite helper for database "MyDb", version 1, with a settings table holding SOUND and
 * MUSIC rows and a score table of name and value pairs. Creation seeds both settings with 1;
 * saveMusicSetting and saveSoundSetting rewrite them as 1 or 0, and loadSettings copies them into
 * PreferenceStore. Score rows arrive through insertRow, and loadHighscore copies the largest value
 * into PreferenceStore under HIGHSCORE. SQL text is assembled with join.
 */
package com.fendanor.bubbleshooter.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Built when the class is first initialized, taking whatever BubbleShooterActivity.instance
	 * holds at that moment, so that field must be set before any code touches DatabaseHelper.
	 */
	private static final DatabaseHelper instance = new DatabaseHelper();

	private DatabaseHelper() {
		super(BubbleShooterActivity.instance, "MyDb", null, 1);
	}

	public static DatabaseHelper getInstance() {
		return instance;
	}

	/**
	 * Each literal is followed by one space, so join("SELECT", "value") gives "SELECT value " with
	 * a trailing space; punctuation such as "(" or "INTEGER," is passed as its own literal.
	 */
	public static String join(String... literals) {
		StringBuilder sb = new StringBuilder();
		for (String literal : literals) {
			sb.append(literal).append(" ");
		}
		return sb.toString();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(join("CREATE TABLE", "settings", "(",
				"_id", "INTEGER PRIMARY KEY,", "name", "TEXT,", "value",
				"INTEGER)"));
		db.execSQL(join("CREATE TABLE", "score", "(", "_id",
				"INTEGER PRIMARY KEY,", "name", "TEXT,", "value", "INTEGER)"));

		// Seeds exactly one SOUND row and one MUSIC row, which is the count loadSettings insists
		// on.
		insertDefaultSettings(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * 設定のデフォルト値をデータベースに挿入する。
	 * 
	 * @param db データベース
	 */
	private void insertDefaultSettings(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("name", SettingKey.SOUND.name());
		values.put("value", 1);
		db.insert("settings", null, values);
		values.clear();
		values.put("name", SettingKey.MUSIC.name());
		values.put("value", 1);
		db.insert("settings", null, values);
	}

	/**
	 * Returns the number of rows SQLiteDatabase.update changed, widened to long; insertRow returns
	 * the new row id, or -1 when SQLiteDatabase.insert reports an error.
	 */
	public long updateRow(String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		return getWritableDatabase().update(table, values, whereClause,
				whereArgs);
	}

	public long insertRow(String table, String nullColumnHack,
			ContentValues values) {
		return getWritableDatabase().insert(table, nullColumnHack, values);
	}

	/**
	 * 音楽設定を保存する。
	 * 
	 * @param musicEnabled 音楽が有効かどうか
	 */
	public void saveMusicSetting(boolean musicEnabled) {
		ContentValues values = new ContentValues();
		values.put("value", musicEnabled ? 1 : 0);
		// The where clause matches the row whose name equals SettingKey.MUSIC.name(), the same
		// text insertDefaultSettings stored; true is written as 1 and false as 0.
		updateRow("settings", values,
				"name=='" + SettingKey.MUSIC.name() + "'", null);
	}

	/**
	 * ハイスコアを読み込む。
	 */
	public void loadHighscore() {
		String sql = join(

		"SELECT", "value", "FROM", "score",
				"ORDER BY", "value", "DESC", "LIMIT", "1");
		// ORDER BY value DESC with LIMIT 1 yields the single largest score row, or no row for an
		// empty table, in which case HIGHSCORE in PreferenceStore keeps its earlier value.
		Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		if (cursor.getCount() > 1) {
			cursor.close();
			throw new IndexOutOfBoundsException("Illegal count number of data.");
		} else if (cursor.moveToFirst()) {
			int highscore = 0;
			String score = cursor.getString(0);
			try {
				// The value is read as a string and parsed; text that is not an integer leaves
				// highscore at 0, so 0 is stored.
				highscore = Integer.valueOf(score);
			} catch (NumberFormatException e) {
			}
			PreferenceStore.getInstance().put(SettingKey.HIGHSCORE, highscore);
			cursor.close();
		}
		cursor.close();
	}

	/**
	 * 音声設定を保存する。
	 * 
	 * @param soundEnabled 音声が有効かどうか
	 */
	public void saveSoundSetting(boolean soundEnabled) {
		ContentValues values = new ContentValues();
		values.put("value", soundEnabled ? 1 : 0);
		updateRow("settings", values,
				"name=='" + SettingKey.SOUND.name() + "'", null);
	}

	/**
	 * 設定値を読み込む。
	 * 
	 * @throws IndexOutOfBoundsException 設定の件数が不正な場合
	 */
	public void loadSettings() {

		String sql = join(

		"SELECT", "name", ",", "value", "FROM",
				"settings", "WHERE",
				"name", "=", "'" + SettingKey.SOUND.name() + "'",
				"OR", "name", "=",
				"'" + SettingKey.MUSIC.name() + "'");

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		int count = cursor.getCount();
		// Exactly the SOUND and MUSIC rows must match; for example a table holding each default
		// twice gives 4 and throws after closing the cursor.
		if (count != 2) {
			cursor.close();
			throw new IndexOutOfBoundsException(
					"Too many or not enough record data.");
		}
		if (cursor.moveToFirst()) {
			do {
				String name = cursor.getString(0);
				int value = cursor.getInt(1);
				if (name.equals(SettingKey.SOUND.name())) {
					PreferenceStore.getInstance().put(SettingKey.SOUND, value);
				} else if (name.equals(SettingKey.MUSIC.name())) {
					PreferenceStore.getInstance().put(SettingKey.MUSIC, value);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

	}
}

/*
 * Shared steps for the high score tests. insertScore writes score rows directly through
 * DatabaseHelper, and adPreferences gives the default shared preferences that hold the ad
 * timestamp. playToGameOver drives a game that is already in play to GAME OVER, frame by frame.
 * scoreRows and backButton read the high scores screen through GameDriver.field, so they need a
 * current scene with a "scoresScene" field.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fendanor.bubbleshooter.bullet.BulletManager;
import com.fendanor.bubbleshooter.entity.TextButton;
import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.scene.SceneType;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the game over, highscore and high scores tests. */
final class Highscores {

	private Highscores() {
	}

	static void insertScore(String name, int value) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("value", value);
		DatabaseHelper.getInstance().insertRow("score", null, values);
	}

	/**
	 * InterstitialTest writes its "InterstitialAdTime" entry into these preferences before
	 * starting a game.
	 */
	static SharedPreferences adPreferences(GameDriver game) {
		return PreferenceManager.getDefaultSharedPreferences(game.activity.getBaseContext());
	}

	/**
	 * Fills the grid down to its last row and lets the row timer run until GAME OVER shows; follows
	 * the text through its animation (the level and no dialog all along), then lets the fade end.
	 */
	static void playToGameOver(GameDriver game) {
		Object physicsScene = GameDriver.field(game.scene(), "physicsScene");
		// Filling 11 rows reaches row 10, the last row the grid tests use, so the row timer ends
		// the game the next time it fires.
		GameDriver.<BulletManager>field(GameDriver.field(physicsScene, "bubbleWorld"), "bulletManager").fillRows(11);
		// The level scene is captured once, so the loop keeps scanning that scene's children for
		// the GAME OVER text.
		org.andengine.c.d.e level = game.scene();
		String gameOverText = game.activity.getString(R.string.GAME_OVER);
		org.andengine.c.g.b_2 gameOver = null;
		float largest = 0;
		float lastAlpha = 1;
		// The loop runs for at most 600 frames of 1/60 s, which is 10 simulated seconds. It stops
		// early once the text has been found and its k() has become false.
		for (int frame = 0; frame < 60 * 10 && (gameOver == null || gameOver.k()); frame++) {
			GameDriver.advance(1 / 60f);
			for (Object child : level.getChildren()) {
				// The text is matched against the localized GAME_OVER string, so the HUD's other
				// text entities are ignored.
				if (child instanceof org.andengine.c.g.b_2 && gameOverText.equals(((org.andengine.c.g.b_2) child).getText().toString())) {
					gameOver = (org.andengine.c.g.b_2) child;
					largest = Math.max(largest, gameOver.getScaleX());
					// This value is overwritten on every frame in which the text is found, so
					// after the loop it holds the alpha from the last such frame.
					lastAlpha = gameOver.getAlpha();
					assertEquals(SceneType.GAME, game.sceneType());
					assertNull(game.activity.getFragmentManager().findFragmentByTag("dialog"));
				}
			}
		}
		assertNotNull("GAME OVER seen", gameOver);
		// The peak scale over the whole animation must be 1.3, within 0.01.
		assertEquals(1.3f, largest, 0.01f);
		assertTrue("faded out", lastAlpha < 0.1f);
		// The extra second lets the fade finish before callers look for the name dialog with
		// ShadowDialog.getLatestDialog.
		GameDriver.advance(1);
	}

	/** The high scores screen's rows as "rank name score", top to bottom. */
	static List<String> scoreRows(GameDriver game) {
		List<String> texts = new ArrayList<String>();
		for (Object child : GameDriver.<org.andengine.c.a_2>field(game.scene(), "scoresScene").getChildren()) {
			// Only text children whose q() is at least 190 count as row cells; any other text
			// child of the scores scene is left out.
			if (child instanceof org.andengine.c.g.b_2 && ((org.andengine.c.g.b_2) child).q() >= 190) {
				texts.add(((org.andengine.c.g.b_2) child).getText().toString());
			}
		}
		List<String> rows = new ArrayList<String>();
		// Cells are grouped in threes: rank, name, score. For example, 30 cells give 10 rows. The
		// condition i + 2 < size drops a trailing group of one or two cells.
		for (int i = 0; i + 2 < texts.size(); i += 3) {
			rows.add(texts.get(i) + " " + texts.get(i + 1) + " " + texts.get(i + 2));
		}
		return rows;
	}

	static TextButton backButton(GameDriver game) {
		// The first TextButton among the scene's children is taken as BACK; if there is none, the
		// AssertionError fails the test.
		for (Object child : GameDriver.<org.andengine.c.a_2>field(game.scene(), "scoresScene").getChildren()) {
			if (child instanceof TextButton) {
				return (TextButton) child;
			}
		}
		throw new AssertionError("no BACK button");
	}
}

/*
 * Checks the other ending: a score below the best stored one returns to the menu, shows one
 * interstitial and records when it was shown.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverToMenuTest {

	@Test
	public void gameOverBelowTheHighscoreGoesToTheMenuWithAnAd() {
		GameDriver game = new GameDriver();
		// Stored before play() so that the planted 300 falls below the best entry.
		Highscores.insertScore("Zed", 5000);
		game.play();
		PreferenceStore.getInstance().put(SettingKey.SCORE, 300);

		Highscores.playToGameOver(game);

		assertEquals(SceneType.MENU, game.sceneType());
		assertEquals(1, BubbleShooterActivity.adManager.interstitial.getShowCount());
		long shownAt = Highscores.adPreferences(game).getLong("InterstitialAdTime", 0);
		// The saved InterstitialAdTime must fall within the last minute of wall-clock time.
		assertTrue(System.currentTimeMillis() - shownAt < 60000);
	}
}

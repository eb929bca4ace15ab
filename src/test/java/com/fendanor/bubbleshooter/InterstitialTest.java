/*
 * Checks the gap between interstitial ads. With the last show stored seven hours back, starting a
 * game must load no ad. The test then returns to the menu through the pause menu's third item and
 * moves the timestamp to nine hours back. The next game must then load one ad, and a() must be
 * true.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendanor.bubbleshooter.scene.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	@Test
	public void aGameAsksForAnAdOnlyEightHoursAfterTheLastOneShown() {
		GameDriver game = new GameDriver();
		// One hour in milliseconds, 3,600,000, so 7 * hour is 25,200,000 ms before the current
		// clock.
		long hour = 60 * 60 * 1000L;
		Highscores.adPreferences(game).edit().putLong("InterstitialAdTime", System.currentTimeMillis() - 7 * hour).apply();
		game.play();
		assertEquals(0, BubbleShooterActivity.adManager.interstitial.getLoadCount());

		game.activity.onBackPressed();
		GameDriver.advance(1);
		game.tap(GameDriver.pauseItem(3));
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());
		// The timestamp is rewritten relative to the current clock just before the second game
		// starts.
		Highscores.adPreferences(game).edit().putLong("InterstitialAdTime", System.currentTimeMillis() - 9 * hour).apply();
		game.play();
		assertEquals(1, BubbleShooterActivity.adManager.interstitial.getLoadCount());
		assertTrue(BubbleShooterActivity.adManager.interstitial.a());
	}
}

/*
 * Checks the high scores screen. Stored scores must be listed best first in ten ranked rows, with
 * the unused ranks filled by placeholders. Both the on-screen BACK button and the hardware back
 * key must return to the menu. A second test, on a phone-sized configuration, checks that every
 * child of the scores scene lies within the camera's height and that BACK still answers a tap.
 * Each test builds a fresh GameDriver and advances one second after every tap so the scene switch
 * can finish.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.fendanor.bubbleshooter.scene.SceneType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HighScoresScreenTest {

	@Test
	public void highScoresListTheBestFirstAndGoBack() {
		GameDriver game = new GameDriver();
		// Scores go in out of order (3000, 1200, 7000), so the expected 7000, 3000, 1200 shows the
		// screen sorts them itself rather than keeping insertion order.
		Highscores.insertScore("Ann", 3000);
		Highscores.insertScore("Bob", 1200);
		Highscores.insertScore("Cy", 7000);
		Object menu = GameDriver.field(game.scene(), "menu");
		game.tap(GameDriver.<org.andengine.c.a_2>field(menu, "scoreButton"));
		GameDriver.advance(1);

		assertEquals(SceneType.SCORE, game.sceneType());
		List<String> rows = Highscores.scoreRows(game);
		assertEquals(10, rows.size());
		assertEquals("1 Cy 7000", rows.get(0));
		assertEquals("2 Ann 3000", rows.get(1));
		assertEquals("3 Bob 1200", rows.get(2));
		// Only three scores exist, so ranks 4 to 10 (rows.get(3) to rows.get(9)) must read "4
		// empty empty" through "10 empty empty".
		for (int rank = 4; rank <= 10; rank++) {
			assertEquals(rank + " empty empty", rows.get(rank - 1));
		}
		game.tap(Highscores.backButton(game));
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());

		game.tap(GameDriver.<org.andengine.c.a_2>field(menu, "scoreButton"));
		GameDriver.advance(1);
		assertEquals(SceneType.SCORE, game.sceneType());
		// Both the down and the up event are dispatched, so the activity receives a complete back
		// key press.
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void highScoresFitAPhoneAndBackIsTappedWhereDrawn() {
		GameDriver game = new GameDriver();
		game.tap(game.menuButton("scoreButton"));
		GameDriver.advance(1);

		float cameraHeight = game.activity.p().getCamera().getHeight();
		for (Object child : GameDriver.<org.andengine.c.a_2>field(game.scene(), "scoresScene").getChildren()) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) child;
			// For each child, getSceneY must be at least 0, and getSceneY plus a_() must not
			// exceed the camera height.
			assertTrue(entity.getSceneY() >= 0 && entity.getSceneY() + entity.a_() <= cameraHeight);
		}
		game.tap(Highscores.backButton(game));
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());
	}
}

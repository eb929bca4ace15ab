/*
 * Checks that a game ending with a score above the stored highscores opens the dialog tagged
 * "dialog" in place. The scene type stays GAME, the same LevelScene stays shown, and
 * countdownTimer must no longer be among its update handlers.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.scene.level.LevelScene;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameOverToDialogTest {

	@Test
	public void gameOverAboveTheHighscoreOpensTheDialog() {
		GameDriver game = new GameDriver();
		game.play();
		// The score is planted after play() so that it is the value the level ends with.
		PreferenceStore.getInstance().put(SettingKey.SCORE, 500);
		LevelScene level = (LevelScene) game.scene();

		Highscores.playToGameOver(game);

		assertNotNull(game.activity.getFragmentManager().findFragmentByTag("dialog"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(SceneType.GAME, game.sceneType());
		assertTrue(game.scene() == level);
		assertFalse(level.getUpdateHandlers().contains(GameDriver.field(level, "countdownTimer")));
	}
}

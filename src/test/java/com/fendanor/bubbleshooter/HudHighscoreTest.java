/*
 * Checks the HUD's high score label. It starts at the best stored score, 600 rather than 400. It
 * changes only once the running score, written straight into PreferenceStore, rises above that
 * best. A tenth of a second is advanced after each write so the HUD can refresh.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;

import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HudHighscoreTest {

	@Test
	public void theHudShowsTheBestStoredScoreUntilTheScorePassesIt() {
		GameDriver game = new GameDriver();
		Highscores.insertScore("Ann", 600);
		Highscores.insertScore("Bob", 400);
		game.play();
		Object hud = GameDriver.field(GameDriver.field(game.scene(), "physicsScene"), "layout");
		org.andengine.c.g.b_2 highscore = GameDriver.field(hud, "highScoreValue");
		assertEquals("600", highscore.getText().toString());

		// 500 is below the stored best of 600, so the label must still read "600".
		PreferenceStore.getInstance().put(SettingKey.SCORE, 500);
		GameDriver.advance(0.1f);
		assertEquals("600", highscore.getText().toString());
		PreferenceStore.getInstance().put(SettingKey.SCORE, 700);
		GameDriver.advance(0.1f);
		// 700 is above 600, so the label now follows the running score.
		assertEquals("700", highscore.getText().toString());
	}
}

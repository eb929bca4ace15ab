/*
 * Covers the successful name entry. After a game over with a score of 500, typing "Ann" and
 * confirming must store 500 under that name and remove the fragment tagged "dialog". It must also
 * switch to the high scores screen with Ann ranked first, and show the interstitial exactly once.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HighscoreNameTest {

	@Test
	public void aNameStoresTheScoreAndShowsTheHighScores() {
		GameDriver game = new GameDriver();
		game.play();
		PreferenceStore.getInstance().put(SettingKey.SCORE, 500);
		Highscores.playToGameOver(game);

		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.text)).setText("Ann");
		dialog.findViewById(R.id.ok_button).performClick();
		GameDriver.advance(1);

		assertEquals(500, GameDriver.queryInt("SELECT value FROM score WHERE name = ?", "Ann"));
		// Both checks are needed: the fragment must be gone from the fragment manager, and the
		// Dialog object itself must no longer be showing.
		assertNull(game.activity.getFragmentManager().findFragmentByTag("dialog"));
		assertFalse(dialog.isShowing());
		assertEquals(SceneType.SCORE, game.sceneType());
		assertEquals("1 Ann 500", Highscores.scoreRows(game).get(0));
		assertEquals(1, BubbleShooterActivity.adManager.interstitial.getShowCount());
	}
}

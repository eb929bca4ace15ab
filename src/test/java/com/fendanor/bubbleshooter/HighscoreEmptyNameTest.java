/*
 * Confirms the name dialog after a game over with nothing typed. The test expects a toast asking
 * for a name, no row in the score table, the dialog still showing and the scene still GAME. The
 * score is set to 500 before the game over so a nonzero score is pending.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HighscoreEmptyNameTest {

	@Test
	public void anEmptyNameKeepsTheDialogAndAsksForAName() {
		GameDriver game = new GameDriver();
		game.play();
		PreferenceStore.getInstance().put(SettingKey.SCORE, 500);
		Highscores.playToGameOver(game);

		Dialog dialog = ShadowDialog.getLatestDialog();
		// The name field is never touched, so the click submits the dialog's initial text.
		dialog.findViewById(R.id.ok_button).performClick();
		GameDriver.advance(1);

		assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GameDriver.queryInt("SELECT COUNT(*) FROM score"));
		assertTrue(dialog.isShowing());
		assertEquals(SceneType.GAME, game.sceneType());
	}
}

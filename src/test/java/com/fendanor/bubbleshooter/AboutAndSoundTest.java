/*
 * Robolectric tests that drive the running game through GameDriver. They open the about dialog and
 * check its version text, store link and close button. They follow which music track runs across
 * the menu, the level, pause and the music toggles. They also count sound effect plays before and
 * after the sound is switched off. Each test builds its own GameDriver, so every case starts from
 * a fresh launch on the main menu.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAndSoundTest {

	@Test
	public void aboutDialogShowsVersionOpensStoreAndCloses() throws Exception {
		GameDriver game = new GameDriver();
		game.tap(game.menuButton("aboutButton"));
		// Half a second of looper time lets the dialog fragment be committed and shown before it
		// is looked up by its tag.
		GameDriver.advance(0.5f);
		DialogFragment about = (DialogFragment) game.activity.getFragmentManager().findFragmentByTag("dialog_about");
		Dialog dialog = about.getDialog();
		assertTrue(dialog.isShowing());
		// The expected text is built from the installed package's versionName, so the check holds
		// for whatever version the build sets.
		String versionName = game.activity.getPackageManager().getPackageInfo(game.activity.getPackageName(), 0).versionName;
		assertEquals("Version: " + versionName, ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());

		// Taken as a baseline because tapping the about button may itself have played BUTTON; only
		// the increase is checked.
		int clicks = GameDriver.plays(SoundEffect.BUTTON);
		dialog.findViewById(R.id.bBuyApp).performClick();
		// The buy button must start a view intent for the store page and add exactly one BUTTON
		// play.
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.bubbleshooter.pro", intent.getDataString());
		assertEquals(clicks + 1, GameDriver.plays(SoundEffect.BUTTON));

		// Closing adds a second click sound and, once the dismiss is processed, removes the
		// fragment from the manager.
		dialog.findViewById(R.id.close_button).performClick();
		GameDriver.advance(0.5f);
		assertEquals(clicks + 2, GameDriver.plays(SoundEffect.BUTTON));
		assertFalse(dialog.isShowing());
		assertNull(game.activity.getFragmentManager().findFragmentByTag("dialog_about"));
		game.play();
		assertEquals(SceneType.GAME, game.sceneType());
	}

	@Test
	public void musicFollowsScenesPausesAndTheMusicToggle() {
		GameDriver game = new GameDriver();
		// Both tracks come from SoundManager's musicTracks map, so these are the same objects the
		// game pauses and rewinds.
		org.andengine.a.b.a_2 menuTrack = GameDriver.music(MusicScene.MENU);
		org.andengine.a.b.a_2 gameTrack = GameDriver.music(MusicScene.GAME);
		assertTrue(menuTrack.j());
		// Pausing the activity must pause the menu track without rewinding it, and resuming must
		// continue from the saved position.
		game.controller.pause();
		assertTrue(menuTrack.isPaused());
		long position = menuTrack.getPosition();
		game.controller.resume();
		assertTrue(menuTrack.j());
		assertEquals(position, menuTrack.getPosition());

		// Entering the level switches to the game track and rewinds the menu track to 0.
		game.play();
		assertTrue(gameTrack.j());
		assertFalse(menuTrack.j());
		assertEquals(0, menuTrack.getPosition());

		// Back in the level opens the pause menu; one second lets it appear before its music
		// button is read.
		game.activity.onBackPressed();
		GameDriver.advance(1);
		org.andengine.c.a_2 musicButton = GameDriver.field(pauseMenu(), "musicButton");
		// Two taps on the music button pause and restart the game track, which must continue from
		// its paused position, not from 0.
		game.tap(musicButton);
		assertTrue(gameTrack.isPaused());
		position = gameTrack.getPosition();
		game.tap(musicButton);
		assertTrue(gameTrack.j());
		assertEquals(position, gameTrack.getPosition());

		// The third tap is left in place; pause item 3 then leads to the main menu, with the game
		// track rewound and the menu track's j() false until the menu's musicToggle is tapped.
		game.tap(musicButton);
		game.tap(GameDriver.pauseItem(3));
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());
		assertFalse(menuTrack.j());
		assertEquals(0, gameTrack.getPosition());
		game.tap(game.menuButton("musicToggle"));
		assertTrue(menuTrack.j());

		// Finishing the activity must leave j() false on both tracks.
		game.activity.finish();
		assertFalse(menuTrack.j());
		assertFalse(gameTrack.j());
	}

	@Test
	public void soundEffectsPlayOnlyWhileSoundIsOn() {
		GameDriver game = new GameDriver();
		game.play();
		assertEquals(1, GameDriver.plays(SoundEffect.BUTTON));
		assertEquals(1, GameDriver.plays(SoundEffect.START));
		// One shot into the grid plays each of BOW, SHOT and CONNECTION exactly once.
		shoot(game);
		assertEquals(1, GameDriver.plays(SoundEffect.BOW));
		assertEquals(1, GameDriver.plays(SoundEffect.SHOT));
		assertEquals(1, GameDriver.plays(SoundEffect.CONNECTION));
		// Every SoundEffect value must have an entry in SoundManager's soundEffects map; a missing
		// one fails with the effect's name.
		for (SoundEffect effect : SoundEffect.values()) {
			assertNotNull(effect.name(), GameDriver.<Map<?, ?>>field(SoundManager.getInstance(), "soundEffects").get(effect));
		}

		game.activity.onBackPressed();
		GameDriver.advance(1);
		// The baseline is read after the sound button tap, because that tap may itself play a
		// click.
		game.tap(GameDriver.<org.andengine.c.a_2>field(pauseMenu(), "soundButton"));
		int clicks = GameDriver.plays(SoundEffect.BUTTON);
		// Pause item 1 returns to the level, as the shot that follows shows; three seconds let the
		// pause menu close.
		game.tap(GameDriver.pauseItem(1));
		GameDriver.advance(3);
		shoot(game);
		// With sound off, the click on item 1 and the whole shot add nothing: each count stays at
		// its earlier value.
		assertEquals(clicks, GameDriver.plays(SoundEffect.BUTTON));
		assertEquals(1, GameDriver.plays(SoundEffect.BOW));
		assertEquals(1, GameDriver.plays(SoundEffect.SHOT));
		assertEquals(1, GameDriver.plays(SoundEffect.CONNECTION));
	}

	/**
	 * The settings object held by SceneManager's pauseScene, whose fields include soundButton and
	 * musicButton.
	 */
	private static Object pauseMenu() {
		return GameDriver.field(GameDriver.field(SceneManager.getInstance(), "pauseScene"), "settings");
	}

	/** Pulls the bubble back from the bow's centre, lets go and waits for it to land. */
	private static void shoot(GameDriver game) {
		org.andengine.c.a_2 bow = GameDriver.field(GameDriver.field(GameDriver.field(game.scene(), "physicsScene"), "bowScene"), "bowArea");
		// The same point GameDriver.tap(entity) picks: the scene position plus half of l() and
		// a_().
		float x = bow.getSceneX() + bow.l() / 2;
		float y = bow.getSceneY() + bow.a_() / 2;
		game.touch(MotionEvent.ACTION_DOWN, x, y);
		// A pull of 60 toward larger y; in GameplayTest the same direction sends the bubble up
		// into the grid.
		game.touch(MotionEvent.ACTION_MOVE, x, y + 60);
		game.touch(MotionEvent.ACTION_UP, x, y + 60);
		GameDriver.advance(1);
	}
}

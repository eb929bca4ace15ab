/*
 * Covers the main menu. A tap that misses every button must change nothing, and EXIT must finish
 * the activity. The sound and music toggles must flip their tile index, their row in the settings
 * table and their PreferenceStore flag; for music, the menu music's j() flips as well. The music
 * choice must survive a relaunch. The back key's effect depends on the scene showing: splash,
 * menu, scores, game or pause.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendanor.bubbleshooter.entity.ToggleState;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Toggles are fetched from the menu by field name and cast so their getCurrentTileIndex can be
	 * read.
	 */
	private static org.andengine.c.f.e toggle(GameDriver game, String name) {
		return (org.andengine.c.f.e) game.menuButton(name);
	}

	/**
	 * Settings are read back from the database rather than from PreferenceStore, so the stored
	 * value itself is checked.
	 */
	private static int setting(String name) {
		return GameDriver.queryInt("SELECT value FROM settings WHERE name = ?", name);
	}

	@Test
	public void exitFinishesAndAMissDoesNothing() {
		GameDriver game = new GameDriver();
		// The point (400, 1200) is expected to hit no button, so the scene must stay MENU and the
		// activity must keep running.
		game.tap(400, 1200);
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());
		assertFalse(game.activity.isFinishing());

		game.tap(game.menuButton("exitButton"));
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void soundToggleSilencesEffects() {
		GameDriver game = new GameDriver();
		org.andengine.c.f.e toggle = toggle(game, "soundToggle");
		// The BUTTON play count is taken before the tap so the assertions compare differences, not
		// absolute counts.
		int plays = GameDriver.plays(SoundEffect.BUTTON);
		game.tap(toggle);
		GameDriver.advance(0.1F);

		assertEquals(ToggleState.OFF.getValue(), toggle.getCurrentTileIndex());
		assertEquals(0, setting("SOUND"));
		assertFalse(PreferenceStore.getInstance().isEnabled(SettingKey.SOUND));
		// The tap that turns sound off is still counted as one BUTTON play.
		assertEquals(plays + 1, GameDriver.plays(SoundEffect.BUTTON));

		game.tap(toggle);
		GameDriver.advance(0.1F);
		// Turning sound back on adds no play, so the count stays at plays + 1.
		assertEquals(plays + 1, GameDriver.plays(SoundEffect.BUTTON));
		assertEquals(ToggleState.ON.getValue(), toggle.getCurrentTileIndex());
		assertEquals(1, setting("SOUND"));
	}

	@Test
	public void musicToggleStopsAndRestartsTheMusicAndIsKept() {
		GameDriver game = new GameDriver();
		game.tap(game.menuButton("musicToggle"));
		GameDriver.advance(0.1F);

		assertEquals(0, setting("MUSIC"));
		assertFalse(PreferenceStore.getInstance().isEnabled(SettingKey.MUSIC));
		assertFalse(GameDriver.music(MusicScene.MENU).j());

		// After a relaunch the toggles must reflect the stored settings: music OFF and sound still
		// ON.
		game.controller.pause().stop();
		GameDriver next = new GameDriver();
		assertEquals(ToggleState.OFF.getValue(), toggle(next, "musicToggle").getCurrentTileIndex());
		assertEquals(ToggleState.ON.getValue(), toggle(next, "soundToggle").getCurrentTileIndex());
		assertFalse(GameDriver.music(MusicScene.MENU).j());

		next.tap(next.menuButton("musicToggle"));
		GameDriver.advance(0.1F);
		assertEquals(1, setting("MUSIC"));
		assertTrue(GameDriver.music(MusicScene.MENU).j());
	}

	@Test
	public void backKeyFollowsTheScene() {
		// The activity is built directly, without GameDriver, so the SPLASH scene can be observed
		// before the menu appears.
		BubbleShooterActivity activity = Robolectric.buildActivity(BubbleShooterActivity.class).setup().get();
		GameDriver.advance(0.5F);
		assertEquals(SceneType.SPLASH, SceneManager.getInstance().getSceneType());
		// Back during the splash must not finish the activity; 3.5 s later the menu shows.
		activity.onBackPressed();
		GameDriver.advance(3.5F);
		assertFalse(activity.isFinishing());
		assertEquals(SceneType.MENU, SceneManager.getInstance().getSceneType());
		// Back on the main menu finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		GameDriver game = new GameDriver();
		game.tap(game.menuButton("scoreButton"));
		GameDriver.advance(1);
		// Back from the high scores screen returns to the menu.
		game.activity.onBackPressed();
		GameDriver.advance(1);
		assertEquals(SceneType.MENU, game.sceneType());

		game.play();
		// Back during a game opens the pause menu.
		game.activity.onBackPressed();
		GameDriver.advance(1);
		assertEquals(SceneType.PAUSE, game.sceneType());
		// The second launch: no Rate item yet.
		assertEquals(3, GameDriver.<org.andengine.c.d.b.a_2>field(SceneManager.getInstance(), "pauseScene").getMenuItems().size());
		// Back in the pause menu resumes the game.
		game.activity.onBackPressed();
		GameDriver.advance(1);
		assertEquals(SceneType.GAME, game.sceneType());
	}
}

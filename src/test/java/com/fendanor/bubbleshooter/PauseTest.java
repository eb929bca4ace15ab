/*
 * Checks the pause menu on a 1080x1920 phone. Three ways must pause a game that has a bubble in
 * flight: the pause button, the back key, and a controller pause and resume. Items 1 to 4 must
 * resume, retry, return to the main menu and open the store, and the menu's sound and music
 * toggles must flip the settings. The helpers reach the level's grid, HUD, bow and pause menu
 * through GameDriver.field. startGame stores two earlier launches so the fourth item, Rate, is
 * present.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.fendanor.bubbleshooter.bubble.Bubble;
import com.fendanor.bubbleshooter.bullet.BulletManager;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.menu.MenuScreen;
import com.fendanor.bubbleshooter.menu2.PauseMenu;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.sound.MusicScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On a common 1080x1920 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PauseTest {

	/** Launches with two launches stored (this one is the third, so Rate shows) and starts a game. */
	private static GameDriver startGame() {
		// commit() writes synchronously, so the launch count is in place before the activity is
		// built and reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.application).edit().putInt("count", 2).commit();
		GameDriver game = new GameDriver();
		game.play();
		return game;
	}

	private static Object physicsScene(GameDriver game) {
		return GameDriver.field(game.scene(), "physicsScene");
	}

	private static BulletManager rows(GameDriver game) {
		return GameDriver.field(GameDriver.field(physicsScene(game), "bubbleWorld"), "bulletManager");
	}

	private static org.andengine.c.a_2 pauseButton(GameDriver game) {
		return GameDriver.field(GameDriver.field(physicsScene(game), "layout"), "pauseButton");
	}

	private static PauseMenu pauseMenu() {
		return GameDriver.field(SceneManager.getInstance(), "pauseScene");
	}

	private static String hud(GameDriver game, String name) {
		return GameDriver.<org.andengine.c.g.b_2>field(GameDriver.field(physicsScene(game), "layout"), name).getText().toString();
	}

	/** Pulls the bubble in the bow back and lets it go; returns the flying bubble. */
	private static Bubble shoot(GameDriver game) {
		Object bow = GameDriver.field(physicsScene(game), "bowScene");
		org.andengine.c.a_2 area = GameDriver.field(bow, "bowArea");
		Bubble bullet = GameDriver.field(bow, "currentBubble");
		// The touch point is the middle of the bow area: its scene position plus half of l() and
		// half of a_().
		float x = area.getSceneX() + area.l() / 2, y = area.getSceneY() + area.a_() / 2;
		game.touch(MotionEvent.ACTION_DOWN, x, y);
		GameDriver.advance(0.1f);
		// The pointer moves 15 px in y from the first touch and is released there. The assertion
		// below then requires the bubble body's e().b to be negative.
		game.touch(MotionEvent.ACTION_MOVE, x, y + 15);
		GameDriver.advance(0.1f);
		game.touch(MotionEvent.ACTION_UP, x, y + 15);
		GameDriver.advance(0.05f);
		assertTrue(bullet.getBody().e().b < 0);
		return bullet;
	}

	/** Where every bubble of the rows and the given bullet are. */
	private static String positions(GameDriver game, Bubble bullet) {
		// The bullet comes first, then rows 0 to 10 across columns 0 to 11, with "-" for an empty
		// cell. That makes 133 entries, and any movement changes the string.
		StringBuilder text = new StringBuilder(bullet.asEntity().p() + "," + bullet.asEntity().q());
		for (int row = 0; row <= 10; row++) {
			for (int column = 0; column < 12; column++) {
				Bubble bubble = rows(game).getBubble(column, row);
				text.append(' ').append(bubble == null ? "-" : bubble.asEntity().p() + "," + bubble.asEntity().q());
			}
		}
		return text.toString();
	}

	/** The pause menu shows and, 5 s later, the rows and the bullet caught in flight have not moved. */
	private static void assertPaused(GameDriver game, Bubble bullet) {
		assertEquals(SceneType.PAUSE, game.sceneType());
		assertSame(pauseMenu(), game.scene().getChildScene());
		// All four items must satisfy d_(). That includes Rate, which exists because startGame
		// stored two launches.
		for (int id = 1; id <= 4; id++) {
			assertTrue("item " + id, GameDriver.pauseItem(id).d_());
		}
		// The bullet must still be flying when paused; otherwise the unchanged positions would
		// prove nothing.
		assertTrue("bullet in flight", bullet.getBody().e().b < 0);
		String before = positions(game, bullet);
		// Five seconds is long enough for a flying bullet to move and, as resumeAndBackGoOn shows,
		// for the row timer to push rows down. An unchanged string therefore means both are
		// frozen.
		GameDriver.advance(5);
		assertEquals(before, positions(game, bullet));
	}

	@Test
	public void pauseButtonBackAndFocusLossEachPause() {
		GameDriver game = startGame();
		Bubble bullet = shoot(game);
		game.tap(pauseButton(game));
		GameDriver.advance(1);
		assertPaused(game, bullet);
		game.activity.onBackPressed();
		GameDriver.advance(3);

		bullet = shoot(game);
		game.activity.onBackPressed();
		GameDriver.advance(1);
		assertPaused(game, bullet);
		game.activity.onBackPressed();
		GameDriver.advance(3);

		bullet = shoot(game);
		// Between pause() and resume() the game music's j() must be false; after resume() it must
		// be true again.
		game.controller.pause();
		assertFalse(GameDriver.music(MusicScene.GAME).j());
		game.controller.resume();
		assertTrue(GameDriver.music(MusicScene.GAME).j());
		GameDriver.advance(1);
		// After the controller resumes, the game must be in the pause menu rather than playing on.
		assertPaused(game, bullet);
	}

	@Test
	public void resumeAndBackGoOn() {
		GameDriver game = startGame();
		// The bubble at (0, 1) is kept so the test can later check that resuming keeps the same
		// grid.
		Bubble first = rows(game).getBubble(0, 1);
		game.tap(pauseButton(game));
		GameDriver.advance(1);
		game.tap(GameDriver.pauseItem(1));
		GameDriver.advance(1);
		assertEquals(SceneType.GAME, game.sceneType());
		assertNull(game.scene().getChildScene());

		game.activity.onBackPressed();
		GameDriver.advance(1);
		assertEquals(SceneType.PAUSE, game.sceneType());
		game.activity.onBackPressed();
		GameDriver.advance(1);
		assertEquals(SceneType.GAME, game.sceneType());
		assertNull(game.scene().getChildScene());
		// The same object at (0, 1) shows the level was resumed, not rebuilt.
		assertSame(first, rows(game).getBubble(0, 1));
		// A fresh level fills rows 1 to 5, so after 8 s of play a bubble in row 6, in column 0 or
		// 1, shows the row timer is running again.
		GameDriver.advance(8);
		assertTrue(rows(game).getBubble(0, 6) != null || rows(game).getBubble(1, 6) != null);
	}

	@Test
	public void retryStartsANewLevel() {
		GameDriver game = startGame();
		// After 9 s a row has already moved down, so a restarted level can be told apart by row 6
		// being empty again.
		GameDriver.advance(9);
		assertTrue(rows(game).getBubble(0, 6) != null || rows(game).getBubble(1, 6) != null);
		Object level = game.scene();
		game.tap(pauseButton(game));
		GameDriver.advance(1);
		game.tap(GameDriver.pauseItem(2));
		GameDriver.advance(1);

		assertEquals(SceneType.GAME, game.sceneType());
		// The new scene object shows a rebuilt level. Score "0", level "1", rows 1 to 5 filled and
		// row 6 empty match a fresh start.
		assertNotSame(level, game.scene());
		assertEquals("0", hud(game, "scoreValue"));
		assertEquals("1", hud(game, "levelValue"));
		for (int row = 1; row <= 5; row++) {
			assertTrue("row " + row, rows(game).getBubble(0, row) != null);
		}
		assertNull(rows(game).getBubble(0, 6));
	}

	@Test
	public void menuGoesBackToTheMainMenu() {
		GameDriver game = startGame();
		game.tap(pauseButton(game));
		GameDriver.advance(1);
		game.tap(GameDriver.pauseItem(3));
		GameDriver.advance(1);

		assertEquals(SceneType.MENU, game.sceneType());
		assertTrue(game.scene() instanceof MenuScreen);
		// The switch to the menu must also swap the music: the game music's j() becomes false and
		// the menu music's j() true.
		assertFalse(GameDriver.music(MusicScene.GAME).j());
		assertTrue(GameDriver.music(MusicScene.MENU).j());
	}

	@Test
	public void rateOpensTheStore() {
		GameDriver game = startGame();
		game.tap(pauseButton(game));
		GameDriver.advance(1);
		// The started intent is read right after the tap, with no time advanced.
		game.tap(GameDriver.pauseItem(4));

		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.fendanor.bubbleshooter", intent.getDataString());
		// With checkActivities(true), Robolectric's startActivity throws when no activity resolves
		// the intent. The second tap must still leave the scene at PAUSE.
		shadowOf(RuntimeEnvironment.application).checkActivities(true);
		game.tap(GameDriver.pauseItem(4));
		GameDriver.advance(1);
		assertEquals(SceneType.PAUSE, game.sceneType());
	}

	@Test
	public void togglesFlipSoundAndMusic() {
		GameDriver game = startGame();
		game.tap(pauseButton(game));
		GameDriver.advance(1);
		org.andengine.c.a_2 settings = GameDriver.field(pauseMenu(), "settings");
		org.andengine.c.a_2 sound = GameDriver.field(settings, "soundButton");
		org.andengine.c.a_2 music = GameDriver.field(settings, "musicButton");
		org.andengine.b.a.a_2 camera = game.activity.p().getCamera();
		// Each toggle's right edge, getSceneX plus l(), must not pass the camera's XMin plus its
		// width.
		assertTrue(sound.getSceneX() + sound.l() <= camera.getXMin() + camera.getWidth());
		assertTrue(music.getSceneX() + music.l() <= camera.getXMin() + camera.getWidth());

		// The first pass expects 0 and the second 1, so each tap flips the value from its starting
		// on state. The database row, PreferenceStore and SoundManager's enabled fields must all
		// agree.
		for (int value : new int[] {0, 1}) {
			game.tap(sound);
			GameDriver.advance(0.1f);
			assertEquals(value, GameDriver.queryInt("SELECT value FROM settings WHERE name = ?", "SOUND"));
			assertEquals(value == 1, PreferenceStore.getInstance().isEnabled(SettingKey.SOUND));
			assertEquals(value == 1, GameDriver.<Boolean>field(SoundManager.getInstance(), "soundEnabled"));

			game.tap(music);
			GameDriver.advance(0.1f);
			assertEquals(value, GameDriver.queryInt("SELECT value FROM settings WHERE name = ?", "MUSIC"));
			assertEquals(value == 1, PreferenceStore.getInstance().isEnabled(SettingKey.MUSIC));
			assertEquals(value == 1, GameDriver.<Boolean>field(SoundManager.getInstance(), "musicEnabled"));
			// Only the music toggle is expected to change the game music's j().
			assertEquals(value == 1, GameDriver.music(MusicScene.GAME).j());
		}
	}
}

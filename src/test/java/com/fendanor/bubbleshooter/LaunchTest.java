/*
 * Checks a cold launch. It must reach the MENU scene with a MenuScreen and record one launch in
 * TextureAtlasLoader's "count". It must store SOUND and MUSIC as 1 in the settings table, and the
 * menu music's j() must be true. Pausing and stopping the controller, then building a second
 * driver, must raise the launch count to 2.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendanor.bubbleshooter.menu.MenuScreen;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.util.TextureAtlasLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchReachesTheMenu() {
		GameDriver game = new GameDriver();

		assertEquals(SceneType.MENU, game.sceneType());
		assertTrue(game.scene() instanceof MenuScreen);
		assertEquals(1, TextureAtlasLoader.getInt("count"));
		assertEquals(1, GameDriver.queryInt("SELECT value FROM settings WHERE name = ?", "SOUND"));
		assertEquals(1, GameDriver.queryInt("SELECT value FROM settings WHERE name = ?", "MUSIC"));
		assertTrue(GameDriver.music(MusicScene.MENU).j());

		// The first activity is paused and stopped before the second driver is built, so the count
		// shows one increment per launch.
		game.controller.pause().stop();
		new GameDriver();
		assertEquals(2, TextureAtlasLoader.getInt("count"));
	}
}

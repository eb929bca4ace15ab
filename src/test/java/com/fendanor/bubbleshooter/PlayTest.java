/*
 * Checks that PLAY starts level 1. The scene must be GAME with a LevelScene, and the HUD must read
 * score "0" and level "1". Column 0 of rows 1 to 5 must be filled and row 6 empty. The bow must
 * hold a three-element bubble queue, START must play once, and the menu music's j() must be false
 * while the game music's j() is true.
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendanor.bubbleshooter.bullet.BulletManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.scene.level.LevelScene;
import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Test
	public void playStartsALevel() {
		GameDriver game = new GameDriver();
		game.play();

		assertEquals(SceneType.GAME, game.sceneType());
		assertTrue(game.scene() instanceof LevelScene);
		Object physicsScene = GameDriver.field(game.scene(), "physicsScene");
		Object hud = GameDriver.field(physicsScene, "layout");
		assertEquals("0", GameDriver.<org.andengine.c.g.b_2>field(hud, "scoreValue").getText().toString());
		assertEquals("1", GameDriver.<org.andengine.c.g.b_2>field(hud, "levelValue").getText().toString());
		BulletManager bullets = GameDriver.field(GameDriver.field(physicsScene, "bubbleWorld"), "bulletManager");
		// Row 0 is not checked here; only rows 1 to 5 must hold a bubble in column 0.
		for (int row = 1; row <= 5; row++) {
			assertTrue("row " + row, bullets.getBubble(0, row) != null);
		}
		assertTrue(bullets.getBubble(0, 6) == null);
		Object[] queue = GameDriver.field(GameDriver.field(physicsScene, "bowScene"), "bubbleQueue");
		assertEquals(3, queue.length);
		// One START play per level start; a second play would break this count.
		assertEquals(1, GameDriver.plays(SoundEffect.START));
		assertFalse(GameDriver.music(MusicScene.MENU).j());
		assertTrue(GameDriver.music(MusicScene.GAME).j());
	}
}

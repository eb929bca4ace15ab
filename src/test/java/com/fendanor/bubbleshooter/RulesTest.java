/*
 * Tests the game's rules directly against game classes. Bubbles are built inside a real
 * BubbleWorld taken from a started game. The tests cover neighbour lookup on the hexagonal grid by
 * cell index, impact directions, group pops and score bonuses. They also cover attachment to the
 * top row, dropping loose bubbles, row advancing, the level formulas and contact pairs. Cell
 * indices are row * 12 + column; for example, 30 is column 6 of row 2, which is why
 * getAdjacentIndices(6, 2) gives the same set as getNeighbors(30).
 */
package com.fendanor.bubbleshooter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.a.a;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.bullet.Bubble;
import com.fendanor.bubbleshooter.bullet.BubbleColor;
import com.fendanor.bubbleshooter.bullet.BubbleFactory;
import com.fendanor.bubbleshooter.bullet.BubbleGrid;
import com.fendanor.bubbleshooter.bullet.BubbleWorld;
import com.fendanor.bubbleshooter.bullet.BulletManager;
import com.fendanor.bubbleshooter.bullet.Direction;
import com.fendanor.bubbleshooter.bullet.GridNeighbors;
import com.fendanor.bubbleshooter.physics.CollisionListener;
import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a game rests on: the hexagonal grid, groups, drops, bonuses, levels and contacts. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void gridNeighbors() {
		BubbleWorld world = startWorld();
		// A fresh, empty grid; neighbour results depend on whether its cell (11, 0) is filled.
		BubbleGrid grid = new BubbleGrid();
		// With cell (11, 0) empty, even rows are the shifted ones.
		assertEquals(18, GridNeighbors.getNeighbor(30, Direction.NW, grid));
		// With row 2 shifted, the neighbours of (6, 2) are (7, 1) = 19, (6, 1) = 18, (5, 2) = 29,
		// (7, 3) = 43, (6, 3) = 42 and (7, 2) = 31.
		assertArrayEquals(new int[] {19, 18, 29, 43, 42, 31}, GridNeighbors.getNeighbors(30, grid));
		assertEquals(new HashSet<Integer>(Arrays.asList(19, 18, 29, 43, 42, 31)), GridNeighbors.getAdjacentIndices(6, 2, grid));
		assertTrue(GridNeighbors.areNeighbors(30, 19, grid));
		assertFalse(GridNeighbors.areNeighbors(30, 17, grid));
		// 34 is column 10 of row 2. While row 2 is shifted it has no east neighbour, so column 11
		// is not used in that row.
		assertEquals(-1, GridNeighbors.getNeighbor(34, Direction.E, grid));
		// The bubble is built through a throwaway grid, then placed at (11, 0) of the grid under
		// test, which changes the row shift.
		grid.putBubble(11, 0, put(world, new BubbleGrid(), 0, 0, BubbleColor.PURPLE));
		// Row 2 is no longer shifted, so north-west of (6, 2) is now (5, 1), which is 17.
		assertEquals(17, GridNeighbors.getNeighbor(30, Direction.NW, grid));
		// 35 is column 11 of row 2, now that row's last cell, so nothing lies east of it.
		assertEquals(-1, GridNeighbors.getNeighbor(35, Direction.E, grid));
		// Edges: row 0, column 0, the last row.
		assertEquals(-1, GridNeighbors.getNeighbor(5, Direction.SE, grid));
		// 24 is column 0 of row 2, so W, NW and SW all fall off the left edge.
		assertEquals(-1, GridNeighbors.getNeighbor(24, Direction.W, grid));
		assertEquals(-1, GridNeighbors.getNeighbor(24, Direction.NW, grid));
		assertEquals(-1, GridNeighbors.getNeighbor(24, Direction.SW, grid));
		// 125 is column 5 of row 10 (10 * 12 + 5), the last row, so nothing lies below it.
		assertEquals(-1, GridNeighbors.getNeighbor(125, Direction.SE, grid));

		// The impact bubble sits at (320, 320), and its body's b() supplies the centre that the
		// offsets below are measured from.
		Bubble impact = put(world, new BubbleGrid(), 5, 5, BubbleColor.PURPLE);
		float x = impact.getBody().b().a;
		float y = impact.getBody().b().b;
		assertEquals(Direction.E, direction(impact, x + 1, y));
		// The small 0.1 y offset must still count as W.
		assertEquals(Direction.W, direction(impact, x - 1, y + 0.1f));
		// Offsets of (±0.5, ±0.87) are unit steps at 60 degrees, since 0.87 is close to the square
		// root of 3 over 2. A negative y offset gives the north directions.
		assertEquals(Direction.NE, direction(impact, x + 0.5f, y - 0.87f));
		assertEquals(Direction.NW, direction(impact, x - 0.5f, y - 0.87f));
		assertEquals(Direction.SE, direction(impact, x + 0.5f, y + 0.87f));
		assertEquals(Direction.SW, direction(impact, x - 0.5f, y + 0.87f));
		// A point with a zero part is passed over.
		assertEquals(Direction.E, GridNeighbors.getDirection(new a[] {new a(0, y), new a(x + 1, y)}, impact));
	}

	@Test
	public void bulletManager() {
		BubbleWorld world = startWorld();
		// The manager is given the started world but works on its own grid, which the test fills
		// through reflection.
		BulletManager manager = new BulletManager(world);
		BubbleGrid grid = GameDriver.field(manager, "grid");
		for (int column = 0; column < 4; column++) {
			put(world, grid, column, 0, BubbleColor.PURPLE);
		}
		put(world, grid, 0, 1, BubbleColor.YELLOW);
		put(world, grid, 1, 1, BubbleColor.YELLOW);
		// This purple bubble at (1, 2) hangs only from the yellow bubbles in row 1, so popping
		// them leaves it unattached.
		Bubble hanging = put(world, grid, 1, 2, BubbleColor.PURPLE);
		PreferenceStore.getInstance().put(SettingKey.SCORE, 970);
		PreferenceStore.getInstance().put(SettingKey.BOMBSCORE, 0);
		PreferenceStore.getInstance().put(SettingKey.THUNDERSCORE, 0);
		PreferenceStore.getInstance().put(SettingKey.BOMB_ENABLED, 0);
		PreferenceStore.getInstance().put(SettingKey.THUNDERDBOLD_ENABLED, 0);

		// Only two yellow bubbles touch, so nothing is popped.
		manager.popGroup(1, 1);
		assertNotNull(manager.getBubble(0, 1));
		assertNotNull(manager.getBubble(1, 1));

		put(world, grid, 2, 1, BubbleColor.YELLOW);
		// With (2, 1) added, the three yellow bubbles form a group and all leave row 1.
		manager.popGroup(2, 1);
		for (int column = 0; column < 3; column++) {
			assertNull(manager.getBubble(column, 1));
		}
		manager.resolveBullets();
		// The pop takes the score from 970 to 1000, 30 points for three bubbles. Reaching 1000
		// must enable both bonuses and set BOMBSCORE to 700 and THUNDERSCORE to 1000.
		assertEquals(1000, PreferenceStore.getInstance().getInt(SettingKey.SCORE));
		assertEquals(1, PreferenceStore.getInstance().getInt(SettingKey.BOMB_ENABLED));
		assertEquals(700, PreferenceStore.getInstance().getInt(SettingKey.BOMBSCORE));
		assertEquals(1, PreferenceStore.getInstance().getInt(SettingKey.THUNDERDBOLD_ENABLED));
		assertEquals(1000, PreferenceStore.getInstance().getInt(SettingKey.THUNDERSCORE));

		// Only top-row cells 0 to 3 are attached; index 25, the hanging bubble, is not.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3)), manager.getAttachedBubbles());
		// Any top-row bubble holds what touches it, the corner one or not.
		Bubble corner = manager.getBubble(0, 0);
		grid.removeBubble(0, 0);
		// Without the corner, the remaining top-row bubbles 1 to 3 are still attached.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), manager.getAttachedBubbles());
		grid.putBubble(0, 0, corner);
		// The corner goes back first, so only the hanging bubble is outside the attached set and
		// dropped.
		manager.dropDisconnected(manager.getAttachedBubbles());
		assertNull(manager.getBubble(1, 2));
		assertEquals(BubbleState.NOT_CONNECTED, hanging.getState());
		PreferenceStore.getInstance().put(SettingKey.BOMB_ENABLED, 0);
		PreferenceStore.getInstance().put(SettingKey.THUNDERDBOLD_ENABLED, 0);
		// The bonus flags are cleared first, so the check shows that dropping the one bubble adds
		// 20 points (1000 to 1020) and turns neither bonus on.
		manager.resolveBullets();
		assertEquals(1020, PreferenceStore.getInstance().getInt(SettingKey.SCORE));
		assertEquals(0, PreferenceStore.getInstance().getInt(SettingKey.BOMB_ENABLED));
		assertEquals(0, PreferenceStore.getInstance().getInt(SettingKey.THUNDERDBOLD_ENABLED));

		// Rows move down until a bubble sits in the last row.
		Bubble top = manager.getBubble(0, 0);
		// With row 10 empty, the rows move down by one and a new bubble fills (0, 0).
		assertTrue(manager.advanceRows(1));
		assertSame(top, manager.getBubble(0, 1));
		assertNotNull(manager.getBubble(0, 0));
		put(world, grid, 0, 10, BubbleColor.PURPLE);
		// Once a bubble sits in row 10, advancing must return false and leave every row where it
		// was.
		assertFalse(manager.advanceRows(1));
		assertSame(top, manager.getBubble(0, 1));
	}

	@Test
	public void levelFormulas() {
		int[] scores = new int[6];
		for (int level = 0; level <= 5; level++) {
			scores[level] = LevelFormulas.computeScore(level);
		}
		// From level 3 on, each expected score is the sum of the two before: 1000 + 1000 = 2000,
		// 1000 + 2000 = 3000, 2000 + 3000 = 5000.
		assertArrayEquals(new int[] {1000, 1000, 1000, 2000, 3000, 5000}, scores);
		assertEquals(8.4f, LevelFormulas.computeSpeed(1), 0.0001f);
		// A drop of 0.6 per level from 8.4 reaches 0.6 at level 14 (8.4 - 13 * 0.6).
		assertEquals(7.8f, LevelFormulas.computeSpeed(2), 0.0001f);
		// From level 14 on, rows keep coming every 0.6 s.
		assertEquals(0.6f, LevelFormulas.computeSpeed(14), 0.0001f);
		assertEquals(0.6f, LevelFormulas.computeSpeed(15), 0.0001f);
	}

	@Test
	public void contactPairsAndBoundaries() {
		// The pair match ignores order, so (FlyingBubble, Wall) and (Wall, FlyingBubble) both
		// match.
		assertTrue(CollisionListener.isSamePair(ContactType.FlyingBubble, ContactType.Wall, ContactType.FlyingBubble, ContactType.Wall));
		assertTrue(CollisionListener.isSamePair(ContactType.Wall, ContactType.FlyingBubble, ContactType.FlyingBubble, ContactType.Wall));
		assertFalse(CollisionListener.isSamePair(ContactType.FlyingBubble, ContactType.FlyingBubble, ContactType.FlyingBubble, ContactType.Wall));
		// A null contact type never matches, and it is not a boundary either.
		assertFalse(CollisionListener.isSamePair(null, ContactType.Wall, ContactType.FlyingBubble, ContactType.Wall));
		assertTrue(ContactType.isBoundary(ContactType.Wall));
		assertTrue(ContactType.isBoundary(ContactType.Floor));
		assertFalse(ContactType.isBoundary(ContactType.Bubble));
		assertFalse(ContactType.isBoundary(null));
	}

	/** Starts a game and gives its bubble world, in which the rules' bubbles are made. */
	private static BubbleWorld startWorld() {
		// Each call builds a new GameDriver and starts a game, so every rule test gets its own
		// world.
		GameDriver game = new GameDriver();
		game.play();
		return GameDriver.field(GameDriver.field(game.scene(), "physicsScene"), "bubbleWorld");
	}

	private static Bubble put(BubbleWorld world, BubbleGrid grid, int column, int row, BubbleColor color) {
		// The body is placed at column * 64 and row * 64, and the grid cell is set separately by
		// putBubble; a 64-unit step keeps the body and the cell aligned.
		Bubble bubble = BubbleFactory.createToConnect(world, column * 64, row * 64, color);
		// Bubbles are marked CONNECTED so they behave as grid bubbles rather than shots.
		bubble.setState(BubbleState.CONNECTED);
		grid.putBubble(column, row, bubble);
		return bubble;
	}

	private static Direction direction(Bubble impact, float x, float y) {
		// A single contact point is wrapped in an array, the form getDirection takes.
		return GridNeighbors.getDirection(new a[] {new a(x, y)}, impact);
	}
}

/*
 * Plays real levels through touch input, looper time and the physics world, then reads grid, bow
 * and effect state by reflection. It checks aiming, shots, pops, drops, level-ups, row descent and
 * the special bubbles. Every test calls start() first, which launches a fresh game and caches the
 * level's bow, bullet manager and effect layer in fields. The grid is read as 132 cells, 12 per
 * row, with index = row * 12 + column. Colours are changed by writing Bubble's color field, so
 * each test can set up the matches it needs.
 */
package com.fendanor.bubbleshooter;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.fendanor.bubbleshooter.bubble.BombBubble;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.bubble.ThunderboltBubble;
import com.fendanor.bubbleshooter.bullet.Bubble;
import com.fendanor.bubbleshooter.bullet.BubbleColor;
import com.fendanor.bubbleshooter.bullet.BubbleFactory;
import com.fendanor.bubbleshooter.bullet.BubbleGrid;
import com.fendanor.bubbleshooter.bullet.BubbleWorld;
import com.fendanor.bubbleshooter.bullet.BulletManager;
import com.fendanor.bubbleshooter.bullet.Direction;
import com.fendanor.bubbleshooter.bullet.GridNeighbors;
import com.fendanor.bubbleshooter.entity.EffectText;
import com.fendanor.bubbleshooter.entity.ParticleBurst;
import com.fendanor.bubbleshooter.entity.trajectory.Trajectory;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.shooter.BowArea;
import com.fendanor.bubbleshooter.shooter.BowScene;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays a level through the touch path, the frame loop and the physics. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	private GameDriver game;
	private Object physicsScene;
	private BowScene bow;
	private BulletManager bullets;
	private org.andengine.c.a_2 effects;

	@Test
	public void aimFollowsTheDragAndShowsTheTrajectory() {
		start();
		BowArea area = GameDriver.field(bow, "bowArea");
		Trajectory trajectory = GameDriver.field(bow, "trajectory");
		Body bullet = current().getBody();
		game.touch(ACTION_DOWN, area.getCenterX(), area.getCenterY());
		drag(area.getCenterX() + 100, area.getCenterY() + 100);
		// Body coordinates are multiplied by 32 so they can be compared with the area centre in
		// scene units.
		float dx = bullet.b().a * 32 - area.getCenterX();
		float dy = bullet.b().b * 32 - area.getCenterY();
		// The drag of (100, 100) is about 141.4 from the centre, yet the bullet ends 256/3, about
		// 85.33, away. So the pull is limited while keeping the drag's direction, as the next line
		// checks.
		assertEquals(256f / 3f, (float) Math.sqrt(dx * dx + dy * dy), 0.01f);
		assertTrue(dx > 0 && dy > 0);
		assertTrue(trajectory.d_());

		// A straight pull down colours the trajectory yellow, and a pull right and up colours it
		// purple.
		drag(area.getCenterX(), area.getCenterY() + 80);
		assertSameColor(BubbleColor.YELLOW.getRgb(), trajectory.getEntityColor());
		drag(area.getCenterX() + 80, area.getCenterY() - 30);
		assertSameColor(BubbleColor.PURPLE.getRgb(), trajectory.getEntityColor());

		// Out of the bow area the aim still follows the finger, and letting go there shoots.
		float aimY = bullet.b().b;
		drag(area.getCenterX() + 150, area.getCenterY() + 60);
		assertNotEquals(aimY, bullet.b().b, 0.01f);
		// Letting go outside the area still fires. A later MOVE leaves the bow body where it was,
		// the trajectory hides, and the bow holds no bubble until the next one is loaded.
		game.touch(ACTION_UP, area.getCenterX() + 150, area.getCenterY() + 60);
		Body pocket = GameDriver.field(bow, "bowBody");
		float pocketY = pocket.b().b;
		game.touch(ACTION_MOVE, area.getCenterX(), area.getCenterY() + 80);
		assertEquals(pocketY, pocket.b().b, 0f);
		assertFalse(trajectory.d_());
		assertNull(GameDriver.field(bow, "currentBubble"));
	}

	@Test
	public void shotAttachesToTheGridAndTheQueueAdvances() throws Exception {
		start();
		// All grid bubbles are purple and the bullet yellow, so the shot makes no group and simply
		// attaches.
		paintGrid(BubbleColor.PURPLE);
		Bubble bullet = (Bubble) current();
		paint(bullet, BubbleColor.YELLOW);
		// queue()[1] is the bubble expected to move into the bow once the shot lands.
		com.fendanor.bubbleshooter.bubble.Bubble next = queue()[1];
		int shots = GameDriver.plays(SoundEffect.SHOT);

		// A pull straight down by 80 fires straight up: after 0.1 s the body's e() has no x part
		// and a negative y part.
		shoot(0, 80);
		assertEquals(shots + 1, GameDriver.plays(SoundEffect.SHOT));
		GameDriver.advance(0.1f);
		assertEquals(0, bullet.getBody().e().a, 0.001f);
		assertTrue(bullet.getBody().e().b < 0);
		GameDriver.advance(1.5f);

		assertEquals(BubbleState.CONNECTED, bullet.getState());
		assertEquals(com.badlogic.gdx.physics.box2d.b.StaticBody, bullet.getBody().getType());
		// Index 29, for example, is column 5 of row 2.
		int column = bullet.getIndex() % 12;
		int row = bullet.getIndex() / 12;
		assertSame(bullet, bullets.getBubble(column, row));
		// Snapped onto its cell: in line with the bubble two rows up in the same column.
		Bubble above = bullets.getBubble(column, row - 2);
		assertEquals(above.p(), bullet.p(), 0.01f);
		// Two rows apart means 128 in y, so rows sit 64 apart.
		assertEquals(128, bullet.q() - above.q(), 1f);

		assertSame(next, current());
		// The next bubble must sit exactly at the bow's bowX and bowY, and a new bubble other than
		// the shot must fill queue()[2].
		assertEquals(GameDriver.<Float>field(bow, "bowX"), next.asEntity().p(), 0.01f);
		assertEquals(GameDriver.<Float>field(bow, "bowY"), next.asEntity().q(), 0.01f);
		assertTrue(queue()[2] != null && queue()[2] != bullet);
	}

	@Test
	public void floorRetiresTheBulletAndTheQueueAdvances() {
		start();
		for (int shot = 0; shot < 3; shot++) {
			Body bullet = current().getBody();
			com.fendanor.bubbleshooter.bubble.Bubble next = queue()[1];
			int bounces = GameDriver.plays(SoundEffect.BOUNCE);
			// A pull up fires down to the floor. Each shot must give one BOUNCE, a destroyed body
			// and a particle burst, and the next bubble must load within another second.
			shoot(0, -80);
			GameDriver.advance(2);
			assertEquals(bounces + 1, GameDriver.plays(SoundEffect.BOUNCE));
			assertTrue(bullet.isDestroyed());
			assertTrue(count(ParticleBurst.class, null) > 0);
			GameDriver.advance(1);
			assertSame(next, current());
			assertEquals("shot " + shot, GameDriver.<Float>field(bow, "bowX"), next.asEntity().p(), 0.01f);
			assertEquals("shot " + shot, GameDriver.<Float>field(bow, "bowY"), next.asEntity().q(), 0.01f);
		}
	}

	@Test
	public void sameColourGroupPops() throws Exception {
		start();
		paintGrid(BubbleColor.PURPLE);
		// The lowest row turns yellow, so the yellow bullet lands against it.
		int bottom = lowestRow();
		for (int column = 0; column < 12; column++) {
			paint(bullets.getBubble(column, bottom), BubbleColor.YELLOW);
		}
		paint((Bubble) current(), BubbleColor.YELLOW);
		// group counts the yellow grid bubbles plus the bullet: 12 in the bottom row give 13,
		// scoring 130 at 10 each.
		int group = count(BubbleColor.YELLOW) + 1;

		shoot(0, 80);
		// Waits frame by frame for the pop sound, then 0.05 s for the score, texts and bursts to
		// appear.
		untilPlayed(SoundEffect.BOOM);
		GameDriver.advance(0.05f);

		assertEquals(0, count(BubbleColor.YELLOW));
		assertEquals(10 * group, PreferenceStore.getInstance().getInt(SettingKey.SCORE));
		// One "10" text and one burst per popped bubble, bullet included; the score label shows
		// the same total.
		assertEquals(group, count(EffectText.class, "10"));
		assertEquals(group, count(ParticleBurst.class, null));
		assertEquals("" + 10 * group, GameDriver.<org.andengine.c.g.b_2>field(GameDriver.field(physicsScene, "layout"), "scoreValue").getText().toString());
	}

	@Test
	public void bubblesCutFromTheTopRowDrop() throws Exception {
		start();
		paintGrid(BubbleColor.PURPLE);
		int bottom = lowestRow();
		// Row 1 and the bottom row turn yellow, joined by a yellow chain; the bullet pops them all.
		for (int column = 0; column < 12; column++) {
			paint(bullets.getBubble(column, 1), BubbleColor.YELLOW);
			paint(bullets.getBubble(column, bottom), BubbleColor.YELLOW);
		}
		// Walks NE from column 5 of the bottom row, painting each cell, and stops after the first
		// step that lands below index 24, in row 1 or row 0. This gives a yellow path joining the
		// bottom row to row 1.
		for (int index = bottom * 12 + 5; index >= 24; ) {
			index = GridNeighbors.getNeighbor(index, Direction.NE, GameDriver.<BubbleGrid>field(bullets, "grid"));
			paint(bullets.getBubble(index % 12, index / 12), BubbleColor.YELLOW);
		}
		paint((Bubble) current(), BubbleColor.YELLOW);
		int group = count(BubbleColor.YELLOW) + 1;
		// Every purple bubble outside row 0 is expected to fall once row 1 is gone. For example,
		// 30 such bubbles with a group of 40 give 10 * 40 + 20 * 30 = 1000.
		int dropped = count(BubbleColor.PURPLE) - count(BubbleColor.PURPLE, 0);
		// The bubble at column 0, row 2 is kept to check that it fades while falling.
		Bubble falling = bullets.getBubble(0, 2);

		shoot(0, 80);
		untilPlayed(SoundEffect.BOOM);
		GameDriver.advance(0.5f);

		for (int row = 1; row < 11; row++) {
			assertEquals("row " + row, 0, count(null, row));
		}
		assertEquals(10 * group + 20 * dropped, PreferenceStore.getInstance().getInt(SettingKey.SCORE));
		assertTrue(falling.getEntityColor().getAlpha() < 1);
		// The "20" texts for dropped bubbles are counted only after a further second, later than
		// the "10" texts.
		GameDriver.advance(1);
		assertEquals(dropped, count(EffectText.class, "20"));
	}

	@Test
	public void scoreAtTheThresholdRaisesTheLevel() {
		start();
		org.andengine.b.b.c.b rowTimer = GameDriver.field(game.scene(), "countdownTimer");
		// Raising the score to exactly NEXT_LEVEL_SCORE must be enough; 0.05 s lets the level
		// check run.
		PreferenceStore.getInstance().put(SettingKey.SCORE, PreferenceStore.getInstance().getInt(SettingKey.NEXT_LEVEL_SCORE));
		GameDriver.advance(0.05f);

		assertEquals(2, PreferenceStore.getInstance().getInt(SettingKey.LEVEL));
		assertEquals("2", GameDriver.<org.andengine.c.g.b_2>field(GameDriver.field(physicsScene, "layout"), "levelValue").getText().toString());
		// After reaching level 2 the next threshold becomes computeScore(3), and the countdown
		// timer's b() takes computeSpeed(2).
		assertEquals(LevelFormulas.computeScore(3), PreferenceStore.getInstance().getInt(SettingKey.NEXT_LEVEL_SCORE));
		assertEquals(1, count(EffectText.class, game.activity.getString(R.string.LEVEL) + " 2"));
		assertEquals(LevelFormulas.computeSpeed(2), rowTimer.b(), 0f);
		org.andengine.c.a_2 levelText = null;
		// Keeps the last EffectText child, which is the level text just added.
		for (Object child : effects.getChildren()) {
			levelText = child instanceof EffectText ? (org.andengine.c.a_2) child : levelText;
		}
		// Three seconds later that text must be detached and disposed.
		GameDriver.advance(3);
		assertFalse(levelText.k());
		assertTrue(levelText.isDisposed());
	}

	@Test
	public void rowsComeDownUntilTheLastRowIsReached() {
		start();
		float speed = LevelFormulas.computeSpeed(1);
		int rows = lowestRow();
		Bubble corner = bullets.getBubble(0, 0);
		// One interval of computeSpeed(1) seconds adds a row at the top: the old corner (0, 0) is
		// now at (0, 1), and the lowest row moves down by one.
		GameDriver.advance(speed);
		assertEquals(rows + 1, lowestRow());
		assertSame(corner, bullets.getBubble(0, 1));

		// Brings the lowest row to 10. Starting from 4, one step gives 5, and 9 - 4 = 5 more steps
		// give 10, the last of the 11 rows.
		GameDriver.advance(speed * (9 - rows));
		assertEquals(10, lowestRow());
		assertEquals(SceneType.GAME, game.sceneType());
		// The game must leave GAME within one more interval plus a second, checked every 0.1 s.
		for (float waited = 0; waited < speed + 1 && game.sceneType() == SceneType.GAME; waited += 0.1f) {
			GameDriver.advance(0.1f);
		}
		assertNotEquals(SceneType.GAME, game.sceneType());
	}

	@Test
	public void bombDestroysTheNeighboursOfItsCell() {
		start();
		com.fendanor.bubbleshooter.bubble.Bubble bomb = loadSpecialBubble(SettingKey.BOMB_ENABLED);
		assertTrue(bomb instanceof BombBubble);
		// The cells taken before the shot are kept so the removed ones can be found afterwards.
		Set<Integer> before = occupied();
		int sounds = GameDriver.plays(SoundEffect.BOMB);

		shoot(0, 80);
		GameDriver.advance(1.5f);

		assertEquals(sounds + 1, GameDriver.plays(SoundEffect.BOMB));
		before.removeAll(occupied());
		// Exactly two cells go, both with index above 12 and differing by 1, so they are side by
		// side in one row.
		assertEquals(2, before.size());
		Integer[] removed = before.toArray(new Integer[2]);
		assertTrue(removed[0] > 12 && removed[1] > 12);
		assertEquals(1, Math.abs(removed[0] - removed[1]));
		assertTrue(count(org.andengine.c.b.c_2.class, null) > count(ParticleBurst.class, null));
		assertTrue(bomb.getBody().isDestroyed());
		// The bomb's body is destroyed, and the bow has moved on to another bubble.
		assertNotSame(bomb, current());
	}

	@Test
	public void thunderboltClearsTheRowOfItsCell() {
		start();
		com.fendanor.bubbleshooter.bubble.Bubble thunderbolt = loadSpecialBubble(SettingKey.THUNDERDBOLD_ENABLED);
		assertTrue(thunderbolt instanceof ThunderboltBubble);
		// Two bubbles in the row below the lowest, away from the shot's column.
		int row = lowestRow() + 1;
		BubbleWorld world = GameDriver.field(physicsScene, "bubbleWorld");
		// column += 10 gives columns 0 and 10 only.
		for (int column = 0; column < 12; column += 10) {
			Bubble above = bullets.getBubble(column, row - 2);
			// Each new bubble is placed 128 below the bubble two rows up in its column and 16 to
			// its left, then marked CONNECTED and stored in the grid and the world.
			Bubble bubble = BubbleFactory.createToConnect(world, above.p() - 16, above.q() + 128, BubbleColor.PURPLE);
			bubble.setState(BubbleState.CONNECTED);
			GameDriver.<BubbleGrid>field(bullets, "grid").putBubble(column, row, bubble);
			world.b(bubble);
		}
		int sounds = GameDriver.plays(SoundEffect.THUNDERBOLT);
		int lightnings = count(org.andengine.c.b.c_2.class, null);

		shoot(0, 80);
		GameDriver.advance(1.5f);

		assertTrue(GameDriver.plays(SoundEffect.THUNDERBOLT) > sounds);
		// The whole target row must be cleared, and the lowest row must go back to row - 1.
		assertEquals(0, count(null, row));
		assertEquals(row - 1, lowestRow());
		assertTrue(count(org.andengine.c.b.c_2.class, null) >= lightnings + 13);
		assertTrue(thunderbolt.getBody().isDestroyed());
		assertNotSame(thunderbolt, current());
	}

	@Test
	public void thunderboltIntoTheLastRowFromBelowLeavesTheGrid() {
		start();
		com.fendanor.bubbleshooter.bubble.Bubble thunderbolt = loadSpecialBubble(SettingKey.THUNDERDBOLD_ENABLED);
		assertTrue(thunderbolt instanceof ThunderboltBubble);
		// Waits in 0.1 s steps for the lowest row to reach 10.
		while (lowestRow() < 10) {
			GameDriver.advance(0.1f);
		}
		Set<Integer> before = occupied();
		Bubble corner = bullets.getBubble(0, 0);
		int sounds = GameDriver.plays(SoundEffect.THUNDERBOLT);

		shoot(0, 80);
		GameDriver.advance(1);

		assertTrue(GameDriver.plays(SoundEffect.THUNDERBOLT) > sounds);
		assertTrue(thunderbolt.getBody().isDestroyed());
		// The grid must be exactly as before, with the corner still the same object: here the
		// thunderbolt clears nothing.
		assertEquals(before, occupied());
		assertSame(corner, bullets.getBubble(0, 0));
		assertEquals(SceneType.GAME, game.sceneType());
		// The game must then leave GAME within 9 seconds.
		for (float waited = 0; waited < 9 && game.sceneType() == SceneType.GAME; waited += 0.1f) {
			GameDriver.advance(0.1f);
		}
		assertNotEquals(SceneType.GAME, game.sceneType());
	}

	// helpers

	private void start() {
		// Each test starts from a new launch, so no grid or score carries over between tests.
		game = new GameDriver();
		game.play();
		physicsScene = GameDriver.field(game.scene(), "physicsScene");
		bow = GameDriver.field(physicsScene, "bowScene");
		bullets = GameDriver.field(GameDriver.field(physicsScene, "bubbleWorld"), "bulletManager");
		effects = GameDriver.field(physicsScene, "effects");
	}

	private com.fendanor.bubbleshooter.bubble.Bubble current() {
		return GameDriver.field(bow, "currentBubble");
	}

	private com.fendanor.bubbleshooter.bubble.Bubble[] queue() {
		return GameDriver.field(bow, "bubbleQueue");
	}

	/** DOWN on the bow area's centre, MOVE by (dx, dy) from it, UP there. */
	private void shoot(float dx, float dy) {
		BowArea area = GameDriver.field(bow, "bowArea");
		game.touch(ACTION_DOWN, area.getCenterX(), area.getCenterY());
		// Positive dy fires toward the grid and negative dy toward the floor, as the tests use it.
		game.touch(ACTION_MOVE, area.getCenterX() + dx, area.getCenterY() + dy);
		game.touch(ACTION_UP, area.getCenterX() + dx, area.getCenterY() + dy);
	}

	/** Two MOVEs to one point: the trajectory is drawn on every other aim. */
	private void drag(float x, float y) {
		game.touch(ACTION_MOVE, x, y);
		game.touch(ACTION_MOVE, x, y);
	}

	/** Enables a special bubble; three weak shots to the floor bring it into the bow. */
	private com.fendanor.bubbleshooter.bubble.Bubble loadSpecialBubble(SettingKey enabled) {
		PreferenceStore.getInstance().put(enabled, 1);
		for (int shot = 0; shot < 3; shot++) {
			shoot(0, -80);
			// Three seconds per shot leave time for the floor hit and for the queue to advance.
			GameDriver.advance(3);
		}
		return current();
	}

	private void untilPlayed(SoundEffect effect) {
		int plays = GameDriver.plays(effect);
		// At most 180 steps of 1/60 s; advance truncates each to 16 ms, so the wait is capped at
		// 2.88 s.
		for (int frame = 0; frame < 180 && GameDriver.plays(effect) == plays; frame++) {
			GameDriver.advance(1 / 60f);
		}
		// Fails unless the effect played exactly once more.
		assertEquals(plays + 1, GameDriver.plays(effect));
	}

	private static void paint(Bubble bubble, BubbleColor color) throws Exception {
		// Only Bubble itself is searched, where color is declared, unlike GameDriver.field, which
		// walks superclasses.
		Field field = Bubble.class.getDeclaredField("color");
		field.setAccessible(true);
		field.set(bubble, color);
	}

	private void paintGrid(BubbleColor color) throws Exception {
		for (int index : occupied()) {
			paint(bullets.getBubble(index % 12, index / 12), color);
		}
	}

	private Set<Integer> occupied() {
		Set<Integer> indices = new HashSet<Integer>();
		// 132 cells: 11 rows of 12, numbered 0 to 10.
		for (int index = 0; index < 132; index++) {
			if (bullets.getBubble(index % 12, index / 12) != null) {
				indices.add(index);
			}
		}
		return indices;
	}

	private int lowestRow() {
		// Stays -1 when the grid is empty.
		int lowest = -1;
		for (int index : occupied()) {
			lowest = Math.max(lowest, index / 12);
		}
		return lowest;
	}

	/** Grid bubbles of a colour (any when null), in one row or (row -1) in all. */
	private int count(BubbleColor color, int row) {
		int count = 0;
		for (int index : occupied()) {
			Bubble bubble = bullets.getBubble(index % 12, index / 12);
			// A null colour matches any colour, and a negative row matches all rows.
			if ((color == null || bubble.getColor() == color) && (row < 0 || index / 12 == row)) {
				count++;
			}
		}
		return count;
	}

	private int count(BubbleColor color) {
		return count(color, -1);
	}

	/** Effects of a type (texts with the given text) shown by the level's effect layer. */
	private int count(Class<?> type, String text) {
		int count = 0;
		for (Object child : effects.getChildren()) {
			if (type.isInstance(child) && (text == null || text.equals(((org.andengine.c.g.b_2) child).getText().toString()))) {
				count++;
			}
		}
		return count;
	}

	private static boolean hasText(org.andengine.c.a_2 entity, String text) {
		for (Object child : entity.getChildren()) {
			if (child instanceof org.andengine.c.g.b_2 && text.equals(((org.andengine.c.g.b_2) child).getText().toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares red, green and blue within 0.001; alpha is not checked.
	 */
	private static void assertSameColor(org.andengine.f.d.a expected, org.andengine.f.d.a actual) {
		assertEquals(expected.getRed(), actual.getRed(), 0.001f);
		assertEquals(expected.getGreen(), actual.getGreen(), 0.001f);
		assertEquals(expected.getBlue(), actual.getBlue(), 0.001f);
	}
}

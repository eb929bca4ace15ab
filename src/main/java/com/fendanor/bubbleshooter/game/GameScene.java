/*
 * Builds the in-game screen around a PhysicsWorldScene host. The constructor resets the stored
 * score, bomb and thunder scores, level and next-level threshold in PreferenceStore, then creates
 * four border rectangles, the game-field background, three captions with their values and a pause
 * button. Game state is shared through the PreferenceStore singleton: onScoreChanged reads SCORE
 * from it, advances LEVEL and NEXT_LEVEL_SCORE when the threshold is met, and asks the host to
 * show the level text and change its countdown. Buttons are handed to the host rather than kept by
 * this scene. Captions must be placed by layoutHud before any value is aligned under them.
 */
package com.fendanor.bubbleshooter.game;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.entity.GameButton;
import com.fendanor.bubbleshooter.entity.ScoreText;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldScene;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.fendanor.bubbleshooter.shader.FontId;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;

import org.andengine.c.a_2;
import org.andengine.c.g.c;
import org.andengine.f.b_2;

public class GameScene extends a_2 implements PhysicsWorldHolder {

	private final ScoreText levelLabel;
	private final ScoreText scoreLabel;
	private final ScoreText highScoreLabel;

	private final ScoreText levelValue;
	private final ScoreText scoreValue;
	private final ScoreText highScoreValue;
	private final GameButton pauseButton;

	/**
	 * Side frame width is 16 plus half of any width beyond 800, so it is 16 at gameWidth 800 and
	 * 56 at 880.
	 */
	public final static float sideMargin = 16 + (GameConstants.gameWidth - 800) / 2f;
	/**
	 * Top frame height is 140 plus half of any height beyond 1280, truncated to int; at gameHeight
	 * 1360 it is 180.
	 */
	public final static int topMargin = (int) (140 + (GameConstants.gameHeight - 1280) / 2f);

	public final static float bottomMargin = 30 + (GameConstants.gameHeight - 1280) / 2f;
	/**
	 * Vertical middle of the area between the top and bottom frames; at gameHeight 1280 this is
	 * (1280 - 140 - 30) / 2 + 140 = 695.
	 */
	public static final float fieldCenterY = (GameConstants.gameHeight - topMargin - bottomMargin) / 2 + topMargin;

	private final PhysicsWorldScene host;

	public GameScene(final PhysicsWorldScene host) {
		this.host = host;
		//set default values
		//Setting score to 0 and erase old scores
		PreferenceStore.getInstance().put(SettingKey.SCORE, 0);
		PreferenceStore.getInstance().put(SettingKey.BOMBSCORE, 0);
		PreferenceStore.getInstance().put(SettingKey.THUNDERSCORE, 0);
		PreferenceStore.getInstance().put(SettingKey.LEVEL, 1);
		// Level starts at 1, so the first threshold is the score for level 2; onScoreChanged keeps
		// it one level ahead with computeScore(nextLevel + 1).
		PreferenceStore.getInstance().put(SettingKey.NEXT_LEVEL_SCORE, LevelFormulas.computeScore(2));
		// Runs before resetValues, which reads HIGHSCORE from the store for the high-score value.
		DatabaseHelper.getInstance().loadHighscore();
		//Create and display borders around the game
		createBorders();
		//Display gamefield
		final org.andengine.opengl.c.c.b gameFieldRegion = TextureManager.getInstance().getTextureRegion(EntityTextureType.GAME_FIELD);
		// The offsets -5 and topMargin - 21 and the size 810 by 1158 are fixed and do not follow
		// gameWidth or gameHeight.
		final org.andengine.c.f.f background = new org.andengine.c.f.f(-5f, topMargin - 21, 810, 1158, gameFieldRegion, TextureManager.vertexBufferObjectManager, PlasmaTextureShaderProgram.getInstance());
		background.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		// Display hud
		final org.andengine.opengl.a.f font = TextureManager.getInstance().getFont(FontId.MENU_FONT);
		this.levelLabel = new ScoreText(0, 0, font, BubbleShooterActivity.instance.getString(R.string.level), new c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		this.scoreLabel = new ScoreText(0, 0, font, BubbleShooterActivity.instance.getString(R.string.score), new c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		this.highScoreLabel = new ScoreText(0, 0, font, BubbleShooterActivity.instance.getString(R.string.highscore), new c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		// Values start as "0" and get their real text and position from resetValues.
		this.levelValue = new ScoreText(0, 0, font, "0", 10, TextureManager.vertexBufferObjectManager);
		this.scoreValue = new ScoreText(0, 0, font, "0", 10, TextureManager.vertexBufferObjectManager);
		this.highScoreValue = new ScoreText(0, 0, font, "0", 10, TextureManager.vertexBufferObjectManager);
		final org.andengine.opengl.c.c.b pauseButtonRegion = TextureManager.getInstance().getTextureRegion(EntityTextureType.PAUSE_BUTTON);
		this.pauseButton = new GameButton(0, 0, pauseButtonRegion, TextureManager.vertexBufferObjectManager, SoundManager.getInstance());
		this.pauseButton.setClickListener(new PauseButtonListener(this));
		this.pauseButton.a(PlasmaTextureShaderProgram.getInstance());
		this.pauseButton.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		// addTouchArea calls host.addButton, so the pause button is registered with the host.
		this.addTouchArea(this.pauseButton);
		// layoutHud must come before resetValues, because alignValueAfter places each value from
		// its caption's current values.
		this.layoutHud();
		this.resetValues();
		this.b(background);
		this.attachHud();
	}

	private void updateLevel(final int level) {
		this.levelValue.a("" + level);
		// Realigns after every text change, because the x computed in alignValueAfter depends on
		// the value's new l().
		this.alignValueAfter(this.levelLabel, this.levelValue);
	}

	/**
	 * Centers value under label: x = label.p() + widthLabel / 2 - value.l() / 2 and y =
	 * heightLabel + 24. With label.p() 16, widthLabel 120 and value.l() 40, x is 56; y does not
	 * depend on the label's own y.
	 */
	private void alignValueAfter(final org.andengine.c.g.b_2 label, final org.andengine.c.g.b_2 value) {
		final float widthLabel = label.l();
		final float heightLabel = label.a_();
		value.b(label.p() + widthLabel / 2 - value.l() / 2, heightLabel + 16 + 8);
	}

	private void updateScore(final int score) {
		this.scoreValue.a("" + score);
		this.alignValueAfter(this.scoreLabel, this.scoreValue);
	}

	/**
	 * Frames the field: the top strip runs from y 0 to topMargin, the bottom strip covers the last
	 * bottomMargin pixels, and each side is sideMargin wide over the full height.
	 */
	private void createBorders() {
		// Borders start at (800 - GameConstants.gameWidth) / 2 so they reach the camera edge when it is wider
		// than 800. At width 880 the left border spans -40 to 16 and the right border 784 to 840.
		final org.andengine.c.c.d bottomBorder = new org.andengine.c.c.d((800 - GameConstants.gameWidth) / 2f, GameConstants.gameHeight - bottomMargin, GameConstants.gameWidth, bottomMargin, TextureManager.vertexBufferObjectManager);
		final org.andengine.c.c.d topBorder = new org.andengine.c.c.d((800 - GameConstants.gameWidth) / 2f, 0, GameConstants.gameWidth, topMargin, TextureManager.vertexBufferObjectManager);
		final org.andengine.c.c.d leftBorder = new org.andengine.c.c.d((800 - GameConstants.gameWidth) / 2f, 0, sideMargin, GameConstants.gameHeight, TextureManager.vertexBufferObjectManager);
		// Fixed at x 784, 16 in from 800; its sideMargin width carries it past 800 by the same
		// amount the left border starts before 0.
		final org.andengine.c.c.d rightBorder = new org.andengine.c.c.d(784, 0, sideMargin, GameConstants.gameHeight, TextureManager.vertexBufferObjectManager);
		bottomBorder.a(org.andengine.f.d.a.b_3);
		topBorder.a(org.andengine.f.d.a.b_3);
		leftBorder.a(org.andengine.f.d.a.b_3);
		rightBorder.a(org.andengine.f.d.a.b_3);
		this.b(leftBorder);
		this.b(rightBorder);
		this.b(topBorder);
		this.b(bottomBorder);
	}

	private void updateHighScore(final int highScore) {
		this.highScoreValue.a("" + highScore);
		this.alignValueAfter(this.highScoreLabel, this.highScoreValue);
	}

	/**
	 * Lays the captions out left to right as score, high score, level, with the pause button at
	 * the right edge of an 800-wide layout. diff splits the leftover width into three equal gaps:
	 * widths 150, 120, 200 and 80 leave 250, so diff is about 83.3 and high score starts at 16 +
	 * 150 + 83.3 = 249.3.
	 */
	private void layoutHud() {
		final float widthLevel = this.levelLabel.l();
		final float widthScore = this.scoreLabel.l();
		final float widthHighScore = this.highScoreLabel.l();
		final float widthPauseButton = this.pauseButton.l();
		final float diff = (800 - (widthLevel + widthScore + widthHighScore + widthPauseButton)) / 3;
		this.scoreLabel.b(16, 16);
		this.highScoreLabel.b(16 + widthScore + diff, 16);
		this.levelLabel.b(16 + widthScore + diff + widthHighScore + diff, 16);
		this.pauseButton.b(800 - widthPauseButton - 3, 3);
	}

	/**
	 * Shows level 1, score 0 and the stored high score, matching the values the constructor wrote
	 * to the store.
	 */
	private void resetValues() {
		this.updateLevel(1);
		this.updateScore(0);
		this.updateHighScore(PreferenceStore.getInstance().getInt(SettingKey.HIGHSCORE));
	}

	private void attachHud() {
		this.b(this.levelLabel);
		this.b(this.scoreLabel);
		this.b(this.highScoreLabel);
		this.b(this.pauseButton);
		this.b(this.levelValue);
		this.b(this.scoreValue);
		this.b(this.highScoreValue);
	}

	@Override
	public org.andengine.d.a.a.e getPhysicsWorld() {
		throw new UnsupportedOperationException();
	}

	public final void addTouchArea(final GameButton button) {
		this.host.addButton(button);
	}

	/**
	 * Reacts to a changed SCORE in the store, gaining at most one level per call, so a score past
	 * two thresholds needs a second call for the second level. Example: at level 1 with threshold
	 * computeScore(2), reaching it sets LEVEL to 2, the countdown speed to computeSpeed(2) and the
	 * threshold to computeScore(3).
	 */
	public void onScoreChanged() {
		final int score = PreferenceStore.getInstance().getInt(SettingKey.SCORE);
		if (score >= PreferenceStore.getInstance().getInt(SettingKey.NEXT_LEVEL_SCORE)
				) {
			//Increase level
			final int nextLevel = PreferenceStore.getInstance().getInt(SettingKey.LEVEL) + 1;
			//Add a row
			this.host.showLevelText(nextLevel);
			// LEVEL is written here so the read after the if picks up the new level.
			PreferenceStore.getInstance().put(SettingKey.LEVEL, nextLevel);
			final int nextScore = LevelFormulas.computeScore(nextLevel + 1);
			final float newSpeed = LevelFormulas.computeSpeed(nextLevel);
			this.host.updateCountdown(newSpeed);
			PreferenceStore.getInstance().put(SettingKey.NEXT_LEVEL_SCORE, nextScore);
		}
		final int level = PreferenceStore.getInstance().getInt(SettingKey.LEVEL);
		this.updateScore(score);
		this.updateLevel(level);
		// Only the high-score value text changes here; HIGHSCORE in the store is not written by
		// this method.
		if (PreferenceStore.getInstance().getInt(SettingKey.HIGHSCORE) < score) {
			this.updateHighScore(score);
		}
	}
}

/*
 * Singleton that moves the engine between menu, game, pause and score scenes, keeps the scene
 * objects it builds and records the last shown type. initialize must run first: it stores the
 * engine and camera and puts a screen-sized overlay in a HUD attached to the camera. transitionTo
 * saves a target and runs a reused two-step sequence on that overlay, and the first step calls
 * showScene. showScene can also be called directly.
 */
package com.fendanor.bubbleshooter.manager;

import android.opengl.GLES20;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.scene.level.LevelScene;
import com.fendanor.bubbleshooter.menu.MenuScreen;
import com.fendanor.bubbleshooter.menu2.PauseMenu;
import com.fendanor.bubbleshooter.scene.highscores.HighScoresScreen;
import com.fendanor.bubbleshooter.scene.splash.SplashScene;

import org.andengine.b.a_2;
import org.andengine.c.a.k;

public class SceneManager {

	private static final SceneManager instance = new SceneManager();

	public static SceneManager getInstance() {
		return instance;
	}

	private a_2 engine;
	private org.andengine.b.a.a_2 camera;
	private SceneType sceneType;

	private MenuScreen menuScene;
	private LevelScene gameScene;
	private HighScoresScreen scoreScene;
	private PauseMenu pauseScene;

	//Fade overlay used for scene transitions
	private org.andengine.c.c.d fadeOverlay;
	/**
	 * Package-private so SceneFadeModifier can read it; transitionTo overwrites it before starting
	 * each fade.
	 */
	SceneType pendingSceneType = SceneType.SPLASH;
	private final org.andengine.b.a.a.a fadeHud = new org.andengine.b.a.a.a();

	/**
	 * fadeOut runs 0.4 with values 0 to 1 and then calls showScene; fadeIn runs 0.4 from 1
	 * back to 0.
	 */
	private final org.andengine.c.a.a fadeOut = new SceneFadeModifier(this, 0.4F, 0.0F, 1.0F);
	private final org.andengine.c.a.a fadeIn = new org.andengine.c.a.a( 0.4F, 1.0F, 0.0F);

	/**
	 * fadeOut comes first, so the scene swap happens between the two steps, before fadeIn starts.
	 */
	private final k fadeSequence = new k(fadeOut, fadeIn);

	private SceneManager() {}

	/**
	 * Must run before transitionTo or showScene; engine, camera and fadeOverlay stay null until
	 * then.
	 */
	public static void initialize(a_2 _engine, org.andengine.b.a.a_2 _camera) {
		getInstance().engine = _engine;
		getInstance().camera = _camera;
		getInstance().fadeOverlay = getInstance().createFadeOverlay();
		_camera.a(getInstance().fadeHud);
	}

	private org.andengine.c.c.d createFadeOverlay() {
		org.andengine.c.c.d bg = new org.andengine.c.c.d(0, 0, GameConstants.screenWidth,GameConstants.screenHeight, BubbleShooterActivity.instance.q());
		bg.a(0.0F, 0.0F, 0.0F, 0.0F);
		bg.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.fadeHud.b(bg);
		return bg;
	}

	public void transitionTo(SceneType nextSceneType)
	{
		pendingSceneType = nextSceneType;
		// One fadeSequence object serves every transition, and the target is saved before the
		// sequence is touched. This branch chooses between calling c() on the sequence and
		// attaching it to the overlay again.
		if(fadeSequence.d())
			fadeSequence.c();
		else
		{
			fadeSequence.a(false);
			fadeOverlay.a(fadeSequence);
		}
	}
	public SplashScene createSplashScene() {
		return new SplashScene();
	}
	
	public void showScene(SceneType nextSceneType) {
		switch (nextSceneType) {
		case MENU:
			if (menuScene == null)
				this.menuScene = createMenuScene();
			// Dropping gameScene makes the next GAME request build a fresh LevelScene.
			if (gameScene != null) {
				gameScene = null;
			}
			this.engine.a(menuScene);
			menuScene.g_();
			break;
		case GAME:
			if (gameScene == null)
				this.gameScene = createGameScene();

			// When d() is true, the scene is not set on the engine again; f(), setFinished(false)
			// and pauseScene.g_() run instead, so pauseScene must already exist from an earlier
			// PAUSE.
			if (gameScene.d()) {
				gameScene.f();
				gameScene.setFinished(false);
				pauseScene.g_();
			} else {
				this.engine.a(gameScene);
				gameScene.g_();
			}

			break;
		case PAUSE:
			if (pauseScene == null)
				pauseScene = createPauseScene();
			// Needs an existing gameScene; the finished flag set here is cleared again in the GAME
			// branch.
			gameScene.a(pauseScene, false, true, true);
			gameScene.setFinished(true);
			break;
		case SCORE:
			if (gameScene != null)
				gameScene = null;
			// Like MENU, this case drops gameScene; unlike the other scenes, a new
			// HighScoresScreen is built on every visit.
			scoreScene = this.createScoreScene();
			this.engine.a(scoreScene);
			scoreScene.g_();
			break;
		case MENUWITHADS:
			if(BubbleShooterActivity.adManager != null)
				BubbleShooterActivity.adManager.showInterstitial();
			showScene(SceneType.MENU);
			// return skips the sceneType update, so the recursive call records MENU, not
			// MENUWITHADS.
			return;
		case SCOREWITHADS:
			if(BubbleShooterActivity.adManager != null)
				BubbleShooterActivity.adManager.showInterstitial();
			showScene(SceneType.SCORE);
			return;
		default:
			break;
		}
		// Also reached by types that only the default case handles, such as SPLASH, which are
		// recorded without any scene being shown.
		sceneType = nextSceneType;
	}

	public MenuScreen createMenuScene() {
		return new MenuScreen();
	}

	public LevelScene createGameScene() {
		return new LevelScene();
	}

	public PauseMenu createPauseScene() {
		return new PauseMenu(camera);
	}

	public HighScoresScreen createScoreScene() {
		return new HighScoresScreen();
	}

	public SceneType getSceneType() {
		return sceneType;
	}

	public void resetGameScene()
	{
		// Swaps in a new LevelScene without showing it; the next GAME request uses it.
		gameScene = createGameScene();
	}
}

package com.fendanor.bubbleshooter;

import android.os.Bundle;

import com.fendanor.bubbleshooter.shader.PlasmaShaderProgram;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;
import com.fendanor.bubbleshooter.shader.MetaballShaderProgram;
import com.fendanor.bubbleshooter.shader.SpiralShaderProgram;
import com.fendanor.bubbleshooter.shader.WaveShaderProgram;
import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.util.TextureAtlasLoader;

import java.io.IOException;

import org.andengine.b.c.b;
import org.andengine.b.e;
import org.andengine.e.c;
import org.andengine.e.d;

public class BubbleShooterActivity extends BaseGameActivity {

	/**
	 * Assigned in onCreate to the latest created activity; public and static, so any class in the
	 * process can read it.
	 */
	public static BubbleShooterActivity instance;
	/**
	 * Created in g() before the engine options exist; ScreenSizePolicy later reshapes it once the
	 * view is measured.
	 */
	org.andengine.b.a.a_2 camera;

	/**
	 * increments the app launch count until it reaches a certain number.
	 */
	private void incrementLaunchCount() {
		// Saved only while below 3, so from a stored 0 successive launches give 1, 2, 3, 3, and
		// launchCount never exceeds 3.
		GameConstants.launchCount = TextureAtlasLoader.getInt("count") + 1;

		if (GameConstants.launchCount < 3) {
			TextureAtlasLoader.putInt("count", GameConstants.launchCount);
		}
	}

	@Override
	public org.andengine.b.a_2 a(b pEngineOptions) {
		return new e(pEngineOptions, 60);
	}

	/**
	 * registers a short timer that finishes loading when it fires.
	 */
	@Override
	public void a(org.andengine.c.d.e pScene, d pCallback) {
		// When the 2.5 timer fires, ResourcesLoadedCallback loads the rest and moves to the menu;
		// the callback below runs right away without waiting.
		this.p.a(new org.andengine.b.b.c.b(
				2.5F,
				new ResourcesLoadedCallback(this)));
		pCallback.a();
	}

	/**
	 * manager resources are loaded and shader programs registered.
	 */
	@Override
	public void a(org.andengine.e.b pCallback) throws IOException {
		// The managers are initialised before any getInstance() call below uses them.
		TextureManager.initialize(this.q());
		SceneManager.initialize(this.p, this.camera);
		TextureManager.getInstance().loadSplashFont();
		TextureManager.getInstance().loadGameResources();
		SoundManager.getInstance().loadResources(this.p.k(), this.p.l(), this);

		// PlasmaTextureShaderProgram is also set on BackgroundScene, TextButton and ScoreText
		// entities.
		t().a(PlasmaTextureShaderProgram.getInstance());
		t().a(MetaballShaderProgram.getInstance());
		t().a(PlasmaShaderProgram.getInstance());
		t().a(WaveShaderProgram.getInstance());
		t().a(SpiralShaderProgram.getInstance());

		pCallback.a();
	}

	/**
	 * shows the splash scene and hands it to the engine.
	 */
	@Override
	public void a(c pCallback) {
		// The scene type is set to SPLASH before the scene is handed over, so onBackPressed
		// ignores Back while loading.
		SceneManager.getInstance().showScene(SceneType.SPLASH);
		pCallback.a(SceneManager.getInstance().createSplashScene());
	}

	@Override
	/**
	 * this is called when activity finishes. Before application closes.
	 */
	public void finish() {
		super.finish();
		// Runs on every finish, including the Back press on MENU.
		SoundManager.getInstance().pauseAllMusic();
		DatabaseHelper.getInstance().getReadableDatabase().close();
		DatabaseHelper.getInstance().getWritableDatabase().close();
	}

	/** {@inheritDoc} */
	@Override
	public b g() {
		// Camera starts as the 800x1280 design area; ScreenSizePolicy reads this.camera on
		// measure, so it must be set here first.
		ScreenSizePolicy screenSizePolicy = new ScreenSizePolicy(this);
		this.camera = new org.andengine.b.a.a_2(0,
				0,
				800.0F,
				1280.0F);
		b engineOptions = new b(
				true,
				org.andengine.b.c.e.PORTRAIT_FIXED,
				screenSizePolicy, camera);
		engineOptions.d().a(true);
		engineOptions.d().b(true);
		engineOptions.a(org.andengine.b.c.h.SCREEN_ON);
		return engineOptions;
	}

	/**
	 * resumes suspended music when the game becomes active again.
	 */
	@Override
	public void h() {
		super.h();
		SoundManager.getInstance().resumeSuspendedMusic();
		// resumed is true only between h() and the next i().
		GameConstants.resumed = true;
	}

	/**
	 * suspends music and pauses a running game when it goes out of focus.
	 */
	@Override
	public void i() {
		SoundManager.getInstance().suspendPlayingMusic();
		// Only a running game is moved to PAUSE; other scenes keep their state.
		if (SceneType.GAME.equals(SceneManager.getInstance().getSceneType())) {
			SceneManager.getInstance().transitionTo(SceneType.PAUSE);
		}
		GameConstants.resumed = false;
		super.i();
	}

	/**
	 * intercepts back button. Directs back function on current
	 * scene.
	 */
	@Override
	public void onBackPressed() {
		// Back is swallowed on SPLASH, quits on MENU, toggles GAME and PAUSE, and returns SCORE to
		// MENU; other types use the default behaviour.
		switch (SceneManager.getInstance().getSceneType()) {
		case SPLASH:
			break;
		case MENU:
			finish();
			break;
		case GAME:
			SceneManager.getInstance().transitionTo(SceneType.PAUSE);
			break;
		case PAUSE:
			SceneManager.getInstance().transitionTo(SceneType.GAME);
			break;
		case SCORE:
			SceneManager.getInstance().transitionTo(SceneType.MENU);
			break;
		default:
			super.onBackPressed();
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		instance = this;
		incrementLaunchCount();
	}

	/**
	 * kills the process on destroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process after the normal destroy, so static state such as instance and
		// GameConstants starts fresh on the next launch.
		System.exit(0);
	}
}

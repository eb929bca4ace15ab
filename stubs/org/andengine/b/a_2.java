package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine: while started it runs one frame at a time on the main looper. A frame
 * takes its elapsed seconds from SystemClock.uptimeMillis() and runs, in order, the runnables
 * queued for the update thread, the engine's update handlers, and the update of the current scene
 * and of the camera's HUD. Touches go to the current scene.
 */
public class a_2 {
	private final org.andengine.b.c.b engineOptions;
	private final long frameMillis;
	/**
	 * Frames run on the main looper in this stub, whereas the engine runs its updates on a
	 * separate update thread of its own.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
	private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
	private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
	private org.andengine.c.d.e scene;
	private boolean running;
	private long lastFrameTime;
	private long frameCount;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrameTime) / 1000f);
			lastFrameTime = now;
			frameCount++;
			handler.postDelayed(this, frameMillis);
		}
	};

	public a_2(org.andengine.b.c.b pEngineOptions) {
		// Unlike the base engine, which updates as fast as it can, this stub defaults to 60 frames
		// a second, so 1000 / 60 gives 16 ms between frames.
		this(pEngineOptions, 60);
	}

	protected a_2(org.andengine.b.c.b pEngineOptions, int pFramesPerSecond) {
		this.engineOptions = pEngineOptions;
		this.frameMillis = 1000 / pFramesPerSecond;
	}

	public org.andengine.b.c.b getEngineOptions() {
		return engineOptions;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return engineOptions.getCamera();
	}

	public void a(org.andengine.c.d.e pScene) {
		this.scene = pScene;
	}

	public org.andengine.c.d.e getScene() {
		return scene;
	}

	public void a(org.andengine.b.b.d pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void b(org.andengine.b.b.d pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	public org.andengine.opengl.c.e h() {
		return textureManager;
	}

	public org.andengine.a.c.c k() {
		return soundManager;
	}

	public org.andengine.a.b.c l() {
		return musicManager;
	}

	public synchronized void runOnUpdateThread(Runnable pRunnable) {
		updateThreadRunnables.add(pRunnable);
	}

	public long getFrameCount() {
		return frameCount;
	}

	public boolean isRunning() {
		return running;
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrameTime = SystemClock.uptimeMillis();
			handler.postDelayed(frame, frameMillis);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public void onTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (scene != null) {
			scene.onSceneTouchEvent(pSceneTouchEvent);
		}
	}

	protected void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables;
		synchronized (this) {
			runnables = new ArrayList<Runnable>(updateThreadRunnables);
			updateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (org.andengine.b.b.d updateHandler : new ArrayList<org.andengine.b.b.d>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.a_(pSecondsElapsed);
			}
		}
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		org.andengine.b.a.a.a hud = getCamera().getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}
}

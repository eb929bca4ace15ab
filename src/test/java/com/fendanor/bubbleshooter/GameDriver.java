/*
 * Wraps one Robolectric activity launch for the tests. Time moves only when advance idles the main
 * looper, so every step that needs frames, dialogs or timers must be followed by an advance.
 * Touches are converted from camera to view pixels and sent through the normal dispatch path.
 * field, music, plays and queryInt read private game state by reflection, or straight from the
 * database, for assertions.
 */
package com.fendanor.bubbleshooter;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fendanor.bubbleshooter.manager.DatabaseHelper;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.sound.SoundEffect;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the game as a player does: launches the activity, advances the clock, touches the render
 * view at points in camera coordinates, and reads back what the game holds.
 */
public final class GameDriver {
	/**
	 * Kept so tests can drive lifecycle calls such as pause and resume on the same activity.
	 */
	public final ActivityController<BubbleShooterActivity> controller;
	public final BubbleShooterActivity activity;

	/** Launches the game and waits until the main menu shows. */
	public GameDriver() {
		controller = Robolectric.buildActivity(BubbleShooterActivity.class).setup();
		activity = controller.get();
		// Four seconds of looper time cover the splash and loading before the menu is used.
		advance(4);
	}

	public static void advance(float seconds) {
		// Truncated to whole milliseconds: 1/60 s becomes 16 ms and 0.05 s becomes 50 ms.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public SceneType sceneType() {
		return SceneManager.getInstance().getSceneType();
	}

	public org.andengine.c.d.e scene() {
		return activity.p().getScene();
	}

	/** Sends a MotionEvent to the render view at a point given in camera coordinates. */
	public void touch(int action, float x, float y) {
		org.andengine.b.a.a_2 camera = activity.p().getCamera();
		// Scales from camera to view size: with camera xMin 0 and width 800 on a 400-pixel-wide
		// view, x 200 becomes 100.
		float surfaceX = (x - camera.getXMin()) * activity.q.getWidth() / camera.getWidth();
		float surfaceY = (y - camera.getYMin()) * activity.q.getHeight() / camera.getHeight();
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same and meta state is 0, as for a fresh single touch.
		MotionEvent event = MotionEvent.obtain(now, now, action, surfaceX, surfaceY, 0);
		activity.q.dispatchTouchEvent(event);
		// Recycled only after dispatch returns, since the event is not used again.
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// No MOVE is sent and no time passes between DOWN and UP.
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the centre of an entity as its scene placed it. */
	public void tap(org.andengine.c.a_2 entity) {
		tap(entity.getSceneX() + entity.l() / 2, entity.getSceneY() + entity.a_() / 2);
	}

	/** A button or toggle of the main menu, by its field name. */
	public org.andengine.c.a_2 menuButton(String name) {
		return field(field(scene(), "menu"), name);
	}

	/** Taps PLAY on the main menu and lets the level start. */
	public void play() {
		tap(menuButton("playButton"));
		advance(1);
	}

	/** The pause menu's item with the given index, or null when it has none. */
	public static org.andengine.c.a_2 pauseItem(int index) {
		// Returns the first item whose a() equals the index.
		for (org.andengine.c.d.b.b.a item : GameDriver.<org.andengine.c.d.b.a_2>field(SceneManager.getInstance(), "pauseScene").getMenuItems()) {
			if (item.a() == index) {
				return (org.andengine.c.a_2) item;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// Walks up the superclasses because the field may be declared private in a parent; the
		// first class declaring the name wins.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				// The cast is unchecked, so a wrong T fails only where the caller uses the value.
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Reached when no class in the chain declares the name.
		throw new IllegalArgumentException(name);
	}

	public static org.andengine.a.b.a_2 music(MusicScene scene) {
		// A scene with no entry in the map gives null.
		return (org.andengine.a.b.a_2) GameDriver.<Map<?, ?>>field(SoundManager.getInstance(), "musicTracks").get(scene);
	}

	public static int plays(SoundEffect effect) {
		return ((org.andengine.a.c.a_2) GameDriver.<Map<?, ?>>field(SoundManager.getInstance(), "soundEffects").get(effect)).getPlayCount();
	}

	/** The int in the first column of the first row the query gives, or -1 when it gives none. */
	public static int queryInt(String sql, String... args) {
		try (Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(sql, args)) {
			// Only the first column of the first row is read, and an empty result gives -1; the
			// cursor is closed either way.
			return cursor.moveToFirst() ? cursor.getInt(0) : -1;
		}
	}
}

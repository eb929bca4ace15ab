/*
 * Holds global values as static fields with no accessors, so any class may read or overwrite them.
 * The game sizes start at the 800x1280 design size and keep it until something replaces them.
 */
package com.fendanor.bubbleshooter;

/**
 * Values shared across the game. ScreenSizePolicy sets the screen and game sizes and the scale
 * once the view is measured, TimedScene counts gameTime, and the activity sets launchCount.
 */
public final class GameConstants {

	/** Launches counted so far, at most 3. */
	public static int launchCount;

	/** Surface size in pixels. */
	public static int screenWidth;
	public static int screenHeight;

	/** Surface width over the 800 design width. */
	public static float scale;

	/** Game area (and camera) size: 800x1280 stretched to the screen's aspect ratio. */
	public static float gameWidth = 800.0F;
	public static float gameHeight = 1280.0F;
	/**
	 * Both start at exactly half of the default gameWidth and gameHeight. Nothing here keeps them
	 * in step if those two change.
	 */
	public static float halfGameWidth = 400.0F;
	public static float halfGameHeight = 640.0F;

	/** Seconds since the current timed scene was last reset; the shaders animate with it. */
	public static float gameTime;

	/** True between the game's resume and its next pause. */
	public static boolean resumed;

	/** Whether interstitial ads are shown. */
	public static boolean adsEnabled = true;

	private GameConstants() {
	}
}

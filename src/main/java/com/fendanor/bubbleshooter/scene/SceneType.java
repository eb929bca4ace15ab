package com.fendanor.bubbleshooter.scene;

//This enumerator lists the game's different levels or scenes.
public enum SceneType {
	SPLASH,
	MENU,
	/**
	 * Variants with ads are separate scene types, not a flag on MENU or SCORE.
	 */
	MENUWITHADS,
	SCORE,
	SCOREWITHADS,
	GAME,
	PAUSE;
}

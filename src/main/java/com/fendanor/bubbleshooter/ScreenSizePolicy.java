/*
 * Measures the view, stores the screen size in GameConstants, and derives a game area that keeps
 * one side at the 800 by 1280 design size. The other side stretches to match the screen's aspect
 * ratio. The camera is then set to that area, centred horizontally on the 800-wide design.
 */
package com.fendanor.bubbleshooter;

import android.view.View;

import org.andengine.b.c.a.b;
import org.andengine.opengl.e.j;

/**
 * fits the game area and camera to the screen's aspect ratio.
 */
class ScreenSizePolicy extends b {
	final BubbleShooterActivity activity;

	ScreenSizePolicy(BubbleShooterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j pView,
			int pWidthMeasureSpec,
			int pHeightMeasureSpec) {
		super.a(
				pView, pWidthMeasureSpec, pHeightMeasureSpec);
		GameConstants.screenWidth =
				View.MeasureSpec.getSize(pWidthMeasureSpec);
		GameConstants.screenHeight =
				View.MeasureSpec.getSize(pHeightMeasureSpec);

		// A 1080 by 1920 screen gives scale 1.35 and autoScale 1.5, so the first branch runs:
		// width 800 and height round(1.5 / 1.35 * 1280) = 1422.
		GameConstants.scale = GameConstants.screenWidth
				/ 800.0F;
		float autoScale = GameConstants.screenHeight
				/ 1280.0F;
		if (GameConstants.scale < autoScale) {
			GameConstants.gameWidth =
					800.0F;
			GameConstants.gameHeight = Math.round(
					autoScale / GameConstants.scale *
					1280.0F);
		}
		else {
			// A 1600 by 2000 screen gives scale 2 and autoScale 1.5625, so the width is 800 * 1.28
			// = 1024. The width is not rounded.
			GameConstants.gameWidth = 800.0F
					* (GameConstants.scale / autoScale);
			GameConstants.gameHeight =
					1280.0F;
		}

		GameConstants.halfGameWidth =
				GameConstants.gameWidth / 2f;
		GameConstants.halfGameHeight =
				GameConstants.gameHeight / 2f;
		// For width 1024 the camera spans x -112 to 912, keeping the design's centre at x 400.
		activity.camera.a((800.0F -
				GameConstants.gameWidth) / 2,
				0,
				(800.0F +
				GameConstants.gameWidth) / 2,
				GameConstants.gameHeight);
	}
}

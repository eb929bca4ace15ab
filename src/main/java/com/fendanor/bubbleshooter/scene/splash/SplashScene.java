/*
 * Builds a one-text scene in its constructor: the app name from resources, drawn in the splash
 * font with centre alignment, placed in the middle of the game area and added to the scene.
 */
package com.fendanor.bubbleshooter.scene.splash;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.FontId;

import org.andengine.c.g.c;
import org.andengine.f.b_2;

/**
 * Shown while the game loads: the game's name in the splash font, centred on the screen.
 */
public class SplashScene extends org.andengine.c.d.e {

	public SplashScene() {
		final org.andengine.c.g.b_2 title = new org.andengine.c.g.b_2(0, 0, TextureManager.getInstance().getFont(FontId.SPLASH_FONT),
				BubbleShooterActivity.instance.getString(R.string.app_name), new c(b_2.CENTER), TextureManager.vertexBufferObjectManager);
		// x is measured from the fixed 400, half the 800 design width, rather than from
		// halfGameWidth. y uses halfGameHeight, which follows the screen's aspect ratio.
		title.b(400 - title.l() / 2, GameConstants.halfGameHeight - title.a_() / 2);
		b(title);
	}
}

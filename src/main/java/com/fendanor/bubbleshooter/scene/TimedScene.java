/*
 * Keeps the shared GameConstants.gameTime clock. Each a(float) adds the elapsed seconds after the
 * parent runs, and g_ sets it back to zero.
 */
package com.fendanor.bubbleshooter.scene;

import com.fendanor.bubbleshooter.GameConstants;

import org.andengine.c.d.e;

public class TimedScene extends e {

    @Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		// Update timer.
		GameConstants.gameTime += pSecondsElapsed;
	}

    @Override
	public void g_() {
		super.g_();
		GameConstants.gameTime = 0;
	}
}

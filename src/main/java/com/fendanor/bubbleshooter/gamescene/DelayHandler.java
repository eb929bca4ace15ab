/*
 * Feeds elapsed seconds into WaveShaderProgram.time and posts FinishLayerTask once the total
 * passes 1.3.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.shader.WaveShaderProgram;

class DelayHandler implements org.andengine.b.b.d {
	final GameScene scene;
	private float elapsed;

	DelayHandler(final GameScene scene) {
		this.scene = scene;

		elapsed = 0;
	}

	@Override
	public void a_(final float pSecondsElapsed) {
		// Time gets the total from before this frame: with 0.5-second frames it reads 0, 0.5, 1.0,
		// and elapsed reaches 1.5 to trigger.
		WaveShaderProgram.time = elapsed;
		elapsed += pSecondsElapsed;

		if (elapsed > 1.3f) {
			BubbleShooterActivity.instance.a(new FinishLayerTask(this));

			scene.b(this);
		}
	}

	@Override
	public void c_() {

	}
}

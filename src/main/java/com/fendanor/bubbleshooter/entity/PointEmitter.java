/*
 * Particle system built from x 400, half the game height and the full game width and height,
 * emitting at rate 80 to 100 with at most 150 point-texture particles. Each particle gets
 * GL_SRC_ALPHA, GL_ONE blending and a random colour from RandomTextureInitializer.
 */
package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.EntityTextureType;

import org.andengine.c.b.c_2;

/**
 * particle system that emits fading points across the game area.
 */
public class PointEmitter extends c_2 {
	public PointEmitter() {
		// Reads gameWidth and gameHeight at construction, so create it only after ScreenSizePolicy
		// has set them.
		super(new org.andengine.c.b.a.e(
				400.0F,
				GameConstants.gameHeight / 2,
				GameConstants.gameWidth,
				GameConstants.gameHeight), 80, 100, 150,
				TextureManager.getInstance().getTextureRegion(
						EntityTextureType.PARTICLE_POINT),
				TextureManager.vertexBufferObjectManager);
		a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE));
		a(new RandomTextureInitializer(this));
		a(new org.andengine.c.b.c.a(0.0f, .2f, 0.0f, 1.0f));
		a(new org.andengine.c.b.c.a(.3f, .5f, 1.0f, 0.0f));
		a(new org.andengine.c.b.c.d(.5f, .7f));
		c(true);
	}
}

/*
 * Hands out bubbles from one shared pool and sets them up for their role. A bullet gets a dynamic
 * body and BULLET state; a bubble waiting to join the grid gets a static body and TO_CONNECT
 * state.
 */
package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.entity.ParticleSpritePool;
import com.fendanor.bubbleshooter.shooter.BowScene;
import com.fendanor.bubbleshooter.bubble.BubbleState;

public final class BubbleFactory {

	public final static ParticleSpritePool pool = new ParticleSpritePool();

	public static Bubble createBullet(BowScene bowScene, float x, float y, BubbleColor color) {

		final Bubble bubble = pool.obtain(bowScene, x, y, color);

		// setBodyType uses the bubble's body, so the pooled bubble must already be attached.
		bubble.setBodyType(com.badlogic.gdx.physics.box2d.b.DynamicBody);
		bubble.setState(BubbleState.BULLET);

		return bubble;
	}

	public static Bubble createToConnect(BubbleWorld world, float x, float y, BubbleColor color) {
		final Bubble bubble = pool.obtain(world, x, y, color);

		bubble.setBodyType(com.badlogic.gdx.physics.box2d.b.StaticBody);
		bubble.setState(BubbleState.TO_CONNECT);

		return bubble;
	}

	public static void recycle(Bubble bubble) {
		pool.c(bubble);
	}
}

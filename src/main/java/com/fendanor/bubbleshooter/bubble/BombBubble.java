/*
 * Bomb bubble: it uses the BOMB texture and type, and passes a new BackgroundScene to b during
 * construction.
 */
package com.fendanor.bubbleshooter.bubble;

import com.fendanor.bubbleshooter.entity.BackgroundScene;
import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.shader.EntityTextureType;

public class BombBubble extends AbstractBubble {

	public BombBubble(final PhysicsWorldHolder physicsWorldHolder, final float pX, final float pY) {
		super(physicsWorldHolder, pX, pY, EntityTextureType.BOMB);
		b(new BackgroundScene());
	}

	/**
	 * The contact model follows the state: BULLET maps to Bullet, FLYING to FlyingBomb, and any
	 * other state, including the initial NONE, to UnKnow.
	 */
	@Override
	public ContactType getModel() {
		switch (this.getState()) {
			case BULLET:
				return ContactType.Bullet;
			case FLYING:
				return ContactType.FlyingBomb;
			default:
				return ContactType.UnKnow;
		}
	}

	@Override
	public BubbleType getType() {
		return BubbleType.BOMB;
	}

}

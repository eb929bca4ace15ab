/*
 * Thunderbolt bubble: it uses the THUNDERBOLT texture and type and hands the SpiralShaderProgram
 * singleton to a. Its contact model follows the state like the bomb's, but gives FlyingThunderbolt
 * for FLYING.
 */
package com.fendanor.bubbleshooter.bubble;

import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.fendanor.bubbleshooter.shader.SpiralShaderProgram;

import javax.microedition.khronos.opengles.GL10;

public class ThunderboltBubble extends AbstractBubble {

	public ThunderboltBubble(final PhysicsWorldHolder physicsWorldHolder, final float pX, final float pY) {
		super(physicsWorldHolder, pX, pY, EntityTextureType.THUNDERBOLT);
		a(SpiralShaderProgram.getInstance());
		// GL_SRC_ALPHA with GL_ONE is the additive blend pair: the source is weighted by its alpha
		// and added to the destination.
		a(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	}

	@Override
	public ContactType getModel() {
		switch (this.getState()) {
			case BULLET:
				return ContactType.Bullet;
			case FLYING:
				return ContactType.FlyingThunderbolt;
			default:
				return ContactType.UnKnow;
		}
	}

	@Override
	public BubbleType getType() {
		return BubbleType.THUNDERBOLT;
	}

}

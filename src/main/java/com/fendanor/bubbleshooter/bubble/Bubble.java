/*
 * Common contract for bubbles: state, body access and type, plus asEntity, which AbstractBubble
 * answers with itself.
 */
package com.fendanor.bubbleshooter.bubble;

import com.badlogic.gdx.physics.box2d.Body;

public interface Bubble {

	void setState(BubbleState bubbleState);

	void setBodyType(final com.badlogic.gdx.physics.box2d.b bodyType);

	org.andengine.c.f.d asEntity();

	BubbleState getState();

	Body getBody();
	
	BubbleType getType();
}

package com.fendanor.bubbleshooter.entity;

/**
 * interface for click handler taking button sound into account.
 * 
 */
public interface ButtonActionListener extends org.andengine.c.f.b {

	/**
	 * Implementations are called after GameButton has played its click sound.
	 */
	@Override
	public void a(org.andengine.c.f.a_2 pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY);

}

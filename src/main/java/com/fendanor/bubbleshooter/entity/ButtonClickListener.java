/*
 * Click handler that every GameButton installs on itself. It plays the BUTTON sound through the
 * button's SoundManager, then passes the click to the button's clickListener when one is set, so
 * the sound plays even with no listener.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.sound.SoundEffect;

/**
 * Plays the button sound and notifies the click listener.
 */
class ButtonClickListener implements org.andengine.c.f.b {
	final GameButton button;

	ButtonClickListener(GameButton button) {
		this.button = button;
	}

	@Override
	public void a(org.andengine.c.f.a_2 pButtonSprite,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		button.soundManager.playSound(SoundEffect.BUTTON);
		if (button.clickListener != null)
			button.clickListener.a(pButtonSprite,
					pTouchAreaLocalX, pTouchAreaLocalY);
	}
}

/*
 * Button sprite that installs its own ButtonClickListener when built, so each click plays a sound
 * before reaching the listener stored by setClickListener. The inherited listener setter is
 * blocked to keep that wrapper in place. Touch handling adjusts h before the superclass handles
 * the event.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.manager.SoundManager;

/**
 * button that plays a sound when clicked before notifying its listener.
 */
public class GameButton extends org.andengine.c.f.a_2 {
	SoundManager soundManager;
	ButtonActionListener clickListener;

	public GameButton(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, SoundManager soundManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		initialize(soundManager);
	}

	private void initialize(SoundManager soundManager) {
		this.soundManager = soundManager;
		// Uses super because this class's own a always throws.
		super.a(new ButtonClickListener(this));
	}

	public void setClickListener(ButtonActionListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void a(org.andengine.c.f.b pButtonSpriteClickListener) {
		// Any other attempt to set a listener this way fails; use setClickListener instead.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.f()) {
			this.h(1.1f);
		}
		else if (!pSceneTouchEvent.i()
				&& this.a(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
			// Inside the bounds and not in the i state, h returns to 1.0 only when g is set and
			// the button is PRESSED; otherwise h is left as it was.
			if (pSceneTouchEvent.g() && (this.e() == org.andengine.c.f.c.PRESSED)) {
				this.h(1.0f);
			}
		}
		else {
			this.h(1.0f);
		}

		// The event is always passed on after h is set, so the superclass's handling still runs.
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}

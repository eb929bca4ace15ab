/*
 * Listener that flushTexts attaches to each pooled text. Its b callback goes to an empty
 * onTextStart, and its a callback posts a RemoveTextTask for the item.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import org.andengine.c.c_2;

class TextEndListener implements org.andengine.c.a.f {
	final GameScene scene;

	TextEndListener(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(final org.andengine.f.h.e pModifier, final Object pItem) {
		onTextEnd(pModifier, (c_2) pItem);
	}

	public void onTextStart(final org.andengine.f.h.e pModifier, final c_2 pItem) {
	}

	@Override
	public void b(final org.andengine.f.h.e pModifier, final Object pItem) {
		onTextStart(pModifier, (c_2) pItem);
	}

	public void onTextEnd(org.andengine.f.h.e pModifier, final c_2 pItem) {
		// Unlike BubbleEndListener, this path ends by returning the text to textPool.
		BubbleShooterActivity.instance.a(new RemoveTextTask(this, pItem));
	}
}

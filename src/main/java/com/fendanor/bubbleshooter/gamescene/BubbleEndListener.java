/*
 * Handles the level text from GameScene.showLevelText. Its b callback goes to an empty
 * onLevelTextStart, and its a callback posts a RemoveBubbleTask for the item.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import org.andengine.c.c_2;

class BubbleEndListener implements org.andengine.c.a.f {
    final GameScene scene;

	BubbleEndListener(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void a(final org.andengine.f.h.e pModifier, final Object pItem) {
		onLevelTextEnd(pModifier, (c_2) pItem);
	}

	public void onLevelTextStart(final org.andengine.f.h.e pModifier, final c_2 pItem) {
	}

	@Override
	public void b(final org.andengine.f.h.e pModifier, final Object pItem) {
		onLevelTextStart(pModifier, (c_2) pItem);
	}

	public void onLevelTextEnd(org.andengine.f.h.e pModifier, final c_2 pItem) {
		// The text is not returned to textPool, because showLevelText builds it with new.
		BubbleShooterActivity.instance.a(new RemoveBubbleTask(this, pItem));
	}
}

/*
 * Carries the target row and start Y of one animateTo call. Method a works out that row's Y and
 * hands the bubble a BodyXModifier on its body from startY to that Y, timed by the level speed.
 * Method b does nothing.
 */
package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.entity.BodyXModifier;
import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.game.GameScene;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.andengine.c.c_2;

class BubbleMoveListener implements org.andengine.c.a.f {

	final Bubble bubble;
	final int row;
	final float startY;

	BubbleMoveListener(Bubble bubble, int row, float startY) {
		this.bubble = bubble;
		this.row = row;
		this.startY = startY;
	}

	@Override
	public void a(org.andengine.f.h.e iEntityModifier, Object iEntity) {

		// slides the bubble vertically to its row
		float endY = row * 64 + GameScene.topMargin;

		// If LevelFormulas.computeSpeed returns 2, speed is 32, so a 128-high slide lasts 4,
		// shortened by 0.01.
		float speed = 64.0F / LevelFormulas.computeSpeed(PreferenceStore.getInstance().getInt(SettingKey.LEVEL));
		// Dividing the slide length by the speed gives the time, so a longer slide takes longer at
		// the same level.
		float duration = (endY - startY) / speed;

		bubble.a(new BodyXModifier(
			duration - 0.01F,
			startY,
			endY,
			bubble.body, 32));
	}

	@Override
	public void b(org.andengine.f.h.e iEntityModifier, Object iEntity) {
	}
}

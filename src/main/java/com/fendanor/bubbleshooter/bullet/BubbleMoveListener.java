package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.entity.BodyXModifier;
import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.game.GameScene;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import org.andengine.c.c_2;

class BubbleMoveListener implements org.andengine.c.a.f {

	final Bubble bubble;
	final int index;
	final float startX;

	BubbleMoveListener(Bubble bubble, int index, float startX) {
		this.bubble = bubble;
		this.index = index;
		this.startX = startX;
	}

	@Override
	public void a(org.andengine.f.h.e iEntityModifier, Object iEntity) {

		// slides the bubble horizontally to its column
		float endX = index * 64 + GameScene.topMargin;

		// If GameSpeed.computeSpeed returns 2, speed is 32, so a 128-wide slide lasts 4, shortened
		// by 0.01.
		float speed = 64.0F / LevelFormulas.computeSpeed(PreferenceStore.getInstance().getInt(SettingKey.LEVEL));
		float duration = (endX - startX) / speed;

		bubble.a(new BodyXModifier(
			duration - 0.01F,
			startX,
			endX,
			bubble.body, 32));
	}

	@Override
	public void b(org.andengine.f.h.e iEntityModifier, Object iEntity) {
	}
}

/*
 * Calls t on a finished text, then returns it to textPool; the EffectText cast holds because only
 * flushTexts attaches TextEndListener.
 */
package com.fendanor.bubbleshooter.gamescene;

import com.fendanor.bubbleshooter.entity.EffectText;

import org.andengine.c.c_2;

class RemoveTextTask implements Runnable {
	final TextEndListener listener;
	final c_2 text;

	RemoveTextTask(final TextEndListener listener, final c_2 text) {
		this.listener = listener;
		this.text = text;
	}

	@Override
	public void run() {
		text.t();

		GameScene.textPool.c((EffectText) text);
	}
}

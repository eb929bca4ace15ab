package com.fendanor.bubbleshooter.entity;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.bullet.BubbleColor;

import org.andengine.c.g.b_2;

/**
 * Text with special effects.
 */
public class EffectText extends b_2 {
	/**
	 * Every modifier in each effect uses this same duration, so all parts of an effect finish
	 * together.
	 */
	private final float duration;
	private final EffectType effect;

	public EffectText(float pX, float pY, org.andengine.opengl.a.f pFont, CharSequence pText, org.andengine.c.g.c pTextOptions, org.andengine.opengl.d.e pVertexBufferObjectManager, EffectType effect, float duration) {
		super(pX, pY, pFont, pText, pTextOptions, pVertexBufferObjectManager);
		this.effect = effect;
		this.duration = duration;
		a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * The listener goes to the outer modifier of each effect. A new EffectType value needs its own
	 * case here, or the text stays unchanged.
	 */
	public void applyEffect(org.andengine.c.a.f listener) {
		switch (effect) {
		// hides the text, scales it and lets it fade out.
		case DISAPPEAR:
			h(0.0f);
			a(new org.andengine.c.a.k(listener,
					new org.andengine.c.a.i(
							new org.andengine.c.a.j(duration, 0, 0.7f),
							new org.andengine.c.a.j(duration, 1.0f, 0.7f)),
					new org.andengine.c.a.d(duration)));
			break;
		// moves the text up and lets it fade out.
		case DISAPPEAR_UP:
			a(new org.andengine.c.a.k(listener, new org.andengine.c.a.h(duration, q, q - 10),
					new org.andengine.c.a.d(duration)));
			break;
		// colours the text purple, moves it up and scales it.
		case LEVEL_UP:
			a(BubbleColor.PURPLE.getRgb());
			a(new org.andengine.c.a.k(listener, new org.andengine.c.a.i(
					new org.andengine.c.a.h(duration, q, q - 60),
					new org.andengine.c.a.j(duration, 1.0f, 1.3f)),
					new org.andengine.c.a.d(duration)));
			break;
		}
	}
}

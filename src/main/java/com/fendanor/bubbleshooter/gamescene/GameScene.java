package com.fendanor.bubbleshooter.gamescene;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.entity.AnimatedTextPool;
import com.fendanor.bubbleshooter.entity.BurstParticlePool;
import com.fendanor.bubbleshooter.entity.EffectText;
import com.fendanor.bubbleshooter.entity.EffectType;
import com.fendanor.bubbleshooter.entity.ParticleBurst;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.fendanor.bubbleshooter.shader.FontId;
import com.fendanor.bubbleshooter.shader.WaveShaderProgram;

import java.util.LinkedList;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.b.c_2;
import org.andengine.f.b_2;

/**
 * Pooled bursts and texts wait in lists after addBubble/addText and are shown only when
 * flushBubbles/flushTexts run. getPhysicsWorld always throws.
 */
public class GameScene extends a_2 implements PhysicsWorldHolder {

	// pools

	public static final BurstParticlePool bubblePool = new BurstParticlePool();
	public static final AnimatedTextPool textPool = new AnimatedTextPool();

	final org.andengine.c.f.f waveLayer;

	// private

	private final org.andengine.c.a.f textEndListener = new TextEndListener(this);
	private final org.andengine.c.a.f levelTextEndListener = new BubbleEndListener(this);

	private final List bubbles = new LinkedList();
	private final List lightningEffects = new LinkedList();

	private final List texts = new LinkedList();

	private final org.andengine.opengl.a.f animatedTextFont = TextureManager.getInstance().getFont(FontId.ANIMATED_TEXT_FONT);

	/**
	 * The 800-wide texture matches the 800 span used for centering (400) and by the lightning loop
	 * in showLightning.
	 */
	public GameScene() {
		final org.andengine.opengl.c.c.d texture = org.andengine.opengl.c.c.e.a(new org.andengine.opengl.c.a.a.a_2(
				BubbleShooterActivity.instance.r(), 800, 90, org.andengine.opengl.c.f.f));
		WaveShaderProgram shaderProgram = WaveShaderProgram.getInstance();

		waveLayer = new org.andengine.c.f.f(0, 0, texture, TextureManager.vertexBufferObjectManager);
		waveLayer.a(shaderProgram);
		waveLayer.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
	}

	private void addLightning(final float x, float y) {
		// Each spawn box is 64 by 64, offset by 16 from x. Because showLightning steps x by 64, the
		// boxes sit side by side across the 800 width.
		final org.andengine.c.b.a.e spawnArea = new org.andengine.c.b.a.e(x + 16, y + 16, 64, 64);

		final c_2 emitter = new c_2(spawnArea, 50, 50, 3,
				TextureManager.getInstance().getTextureRegion(EntityTextureType.PARTICLE_LIGHTNING),
				TextureManager.vertexBufferObjectManager);

		emitter.a(new org.andengine.c.b.b.b(0));
		emitter.a(new org.andengine.c.b.b.k(0.3f));
		emitter.a(new org.andengine.c.b.b.j(0, 360));

		emitter.a(new org.andengine.c.b.c.d(2));

		emitter.a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE));

		// The later ranges here end at 1.5, the same delay showLightning waits before
		// RemoveEffectsAction runs.
		emitter.a(new org.andengine.c.b.c.f(0.0f, 0.2f, 0.3f, 1.0f));
		emitter.a(new org.andengine.c.b.c.f(0.7f, 1.5f, 1.0f, 0.5f));

		emitter.a(new org.andengine.c.b.c.a(0f, 0.1f, 0f, 1f));
		emitter.a(new org.andengine.c.b.c.a(1f, 1.5f, 1f, 0f));

		emitter.c(true);

		lightningEffects.add(emitter);
	}

	/**
	 * Nothing is registered here. Pass the result to showEffect, whose 3-second timer is longer
	 * than the 2.0 end below.
	 */
	public c_2 createBombEffect(final float x, final float y) {
		final org.andengine.c.b.a.d emitterShape = new org.andengine.c.b.a.d(x, y);

		c_2 particleEffect;

		particleEffect = new c_2(emitterShape, 50, 80, 40,
				TextureManager.getInstance().getTextureRegion(EntityTextureType.PARTICLE_BOMB),
				TextureManager.vertexBufferObjectManager);

		particleEffect.a(new org.andengine.c.b.b.g(0, 1, 0, 1, 0, 1));
		particleEffect.a(new org.andengine.c.b.c.d(3));
		particleEffect.a(new org.andengine.c.b.b.j(0, 360));
		particleEffect.a(new org.andengine.c.b.b.k(0));
		particleEffect.a(new org.andengine.c.b.b.h());
		particleEffect.a(new org.andengine.c.b.b.f(GL_SRC_ALPHA, GL_ONE));

		particleEffect.a(new org.andengine.c.b.c.a(1.0f, 2.0f, 1f, 0f));

		particleEffect.a(new org.andengine.c.b.b.l(-60, 60, -30, 60));

		particleEffect.a(new org.andengine.c.b.c.f(0f, 2f, 0.2f, 1f));

		particleEffect.c(true);

		return particleEffect;
	}

	public void addBubble(final float x, float y, final org.andengine.f.d.a color) {
		ParticleBurst burst = bubblePool.obtainBurst(x, y, color);
		bubbles.add(burst);
	}

	public void addText(final float x, float y, final org.andengine.f.d.a color, final String message) {
		EffectText text = textPool.obtain(x, y, color, message);
		texts.add(text);
	}

	/**
	 * This text is created with new, not taken from textPool. It therefore ends through
	 * levelTextEndListener, which never recycles into the pool.
	 */
	public void showLevelText(final int level) {
		final EffectText levelText = new EffectText(0, 0, animatedTextFont, BubbleShooterActivity.instance.getText(R.string.LEVEL) + " "
				+ level, new org.andengine.c.g.c(b_2.CENTER), TextureManager.vertexBufferObjectManager, EffectType.LEVEL_UP, 1f);
		// Centers on x 400, half of 800, and on fieldCenterY, subtracting half of l() and a_().
		levelText.b(400 - levelText.l() / 2, com.fendanor.bubbleshooter.game.GameScene.fieldCenterY - levelText.a_() / 2);

		levelText.applyEffect(levelTextEndListener);
		b(levelText);
	}

	public void showEffect(final c_2 effect) {
		b(effect);

		// Fires once after 3 seconds. ShowEffectAction posts the teardown and passes this timer
		// back to the scene.
		final org.andengine.b.b.c.b launchEntityRemove = new org.andengine.b.b.c.b(3, new ShowEffectAction(this, effect));
		a(launchEntityRemove);
	}

	public void showStartButton() {
		final org.andengine.opengl.a.f splashFont = TextureManager.getInstance().getFont(FontId.SPLASH_FONT);

		final org.andengine.c.g.b_2 startButton = new org.andengine.c.g.b_2(0, 0,
				splashFont,
			BubbleShooterActivity.instance.getString(R.string.START), new org.andengine.c.g.c(b_2.CENTER),
				TextureManager.vertexBufferObjectManager);

		// RGB 255, 232, 31 scaled into the 0 to 1 range.
		startButton.a(1.0f, 232.0f / 255.0f, 31.0f / 255.0f);
		startButton.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

		startButton.b(400 - startButton.l() / 2, com.fendanor.bubbleshooter.game.GameScene.fieldCenterY - startButton.a_() / 2);

		// StartButtonListener plays the START sound in b and tears down this button in a.
		final org.andengine.c.a.k scaleAndFade =
				new org.andengine.c.a.k(new StartButtonListener(this, startButton), new org.andengine.c.a.j(0.5f, 0.5f, 1.3f,
						org.andengine.f.h.a.c.a()), new org.andengine.c.a.d(
						0.3f, org.andengine.f.h.a.b.a()));

		startButton.a(scaleAndFade);

		b(startButton);
	}

	/**
	 * y is the y of every emitter and, minus 10, the layer's y. The loop runs x = 0, 64, ..., 768,
	 * which makes 13 emitters.
	 */
	public void showLightning(final int y) {
		for (int i = 0; i < 800; i += 64) {
			addLightning(i, y);
		}

		if (!lightningEffects.isEmpty()) {
			for (final c_2 effect : (List<c_2>) lightningEffects) {
				b(effect);
			}

			// The action gets a copy so that clearing lightningEffects does not empty it, and the
			// next showLightning starts with an empty list.
			final org.andengine.b.b.c.b removeEffects = new org.andengine.b.b.c.b(1.5f, new RemoveEffectsAction(
					this, new LinkedList(lightningEffects)));
			lightningEffects.clear();

			a(removeEffects);
		}

		// waveLayer is one final instance reused by every showLightning call.
		waveLayer.b(0, y - 10);
		waveLayer.t();

		b(waveLayer);

		// drive the layer's shader for a while, then detach the layer

		a(new DelayHandler(this));
	}

	@Override
	public org.andengine.d.a.a.e getPhysicsWorld() {
		// Always throws. Never ask this scene for a physics world.
		throw new UnsupportedOperationException();
	}

	public void onPause() {
	}

	/**
	 * Shares the scene's monitor with flushBubbles. Each text gets textEndListener so it returns
	 * to textPool when it finishes.
	 */
	public synchronized void flushTexts() {
		if (!texts.isEmpty()) {
			for (final EffectText text : (List<EffectText>) texts) {
				text.applyEffect(textEndListener);
				b(text);
			}

			texts.clear();
		}
	}

	public synchronized void flushBubbles() {
		if (!bubbles.isEmpty()) {
			for (ParticleBurst bubble : (List<ParticleBurst>) bubbles) {
				b(bubble);
			}

			// Same copy-then-clear order as showLightning, with a 1.5-second delay before the copied
			// bursts are recycled.
			final org.andengine.b.b.c.b removeBubbles = new org.andengine.b.b.c.b(1.5f, new RemoveBubblesAction(
					this, new LinkedList(bubbles)));
			bubbles.clear();

			a(removeBubbles);
		}
	}
}

package org.andengine.c.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the engine's particle system: while spawning is on it emits particles at a rate
 * between the minimum and maximum per second, at most the maximum count alive, from its emitter;
 * each is set up by the initializers, changed by the modifiers as it ages, and expires.
 */
public class c_2 extends org.andengine.c.a_2 {
	private final org.andengine.c.b.a.c emitter;
	private final float rateMinimum;
	private final float rateMaximum;
	private final int particlesMaximum;
	private final org.andengine.opengl.c.c.b textureRegion;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;
	private final List<org.andengine.c.b.b.i> initializers = new ArrayList<org.andengine.c.b.b.i>();
	private final List<org.andengine.c.b.c.e> modifiers = new ArrayList<org.andengine.c.b.c.e>();
	private final List<a_2> particles = new ArrayList<a_2>();
	private boolean spawnEnabled = true;
	private float particlesDue;
	private int particlesSpawned;

	public c_2(org.andengine.c.b.a.c pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this.emitter = pEmitter;
		this.rateMinimum = pRateMinimum;
		this.rateMaximum = pRateMaximum;
		this.particlesMaximum = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
		this.vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void a(org.andengine.c.b.b.i pInitializer) {
		initializers.add(pInitializer);
	}

	public void b(org.andengine.c.b.b.i pInitializer) {
		initializers.remove(pInitializer);
	}

	public void a(org.andengine.c.b.c.e pModifier) {
		modifiers.add(pModifier);
	}

	public void a(boolean pSpawnEnabled) {
		this.spawnEnabled = pSpawnEnabled;
	}

	public org.andengine.c.b.a.c c() {
		return emitter;
	}

	/** Removes every particle. */
	public void c_() {
		particles.clear();
		particlesDue = 0;
	}

	public List<a_2> getParticles() {
		return particles;
	}

	public int getParticlesSpawned() {
		return particlesSpawned;
	}

	public List<org.andengine.c.b.b.i> getInitializers() {
		return initializers;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		for (Iterator<a_2> iterator = particles.iterator(); iterator.hasNext();) {
			a_2 particle = iterator.next();
			particle.age += pSecondsElapsed;
			if (particle.age >= particle.lifetime) {
				iterator.remove();
				continue;
			}
			particle.velocityX += particle.accelerationX * pSecondsElapsed;
			particle.velocityY += particle.accelerationY * pSecondsElapsed;
			org.andengine.c.f.d entity = particle.a();
			entity.b(entity.p() + particle.velocityX * pSecondsElapsed, entity.q() + particle.velocityY * pSecondsElapsed);
			for (org.andengine.c.b.c.e modifier : modifiers) {
				modifier.onUpdate(particle);
			}
		}
		if (spawnEnabled) {
			particlesDue += org.andengine.f.g.a.between(rateMinimum, rateMaximum) * pSecondsElapsed;
			while (particlesDue >= 1 && particles.size() < particlesMaximum) {
				particlesDue--;
				spawn();
			}
			// Caps the carried fraction at one, so due particles that the maximum count held back
			// this frame are dropped; AndEngine's system keeps the whole remainder for later
			// frames. With 30 due and room for 5, this stub keeps 1 where AndEngine keeps 25.
			particlesDue = Math.min(particlesDue, 1);
		}
	}

	private void spawn() {
		float[] position = new float[2];
		emitter.getPosition(position);
		org.andengine.c.f.d entity = new org.andengine.c.f.d(position[0] - textureRegion.b() / 2, position[1] - textureRegion.c() / 2,
				textureRegion, vertexBufferObjectManager);
		a_2 particle = new a_2(entity);
		for (org.andengine.c.b.b.i initializer : initializers) {
			initializer.a(particle);
		}
		for (org.andengine.c.b.c.e modifier : modifiers) {
			modifier.onInitialize(particle);
		}
		particles.add(particle);
		particlesSpawned++;
	}
}

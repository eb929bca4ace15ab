package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's ContactListener: {@code a(Contact)} begin, {@code b(Contact)} end,
 * {@code a(Contact, m)} post solve, {@code a(Contact, d)} pre solve. Called during a world step,
 * when bodies cannot be changed directly (the stand-in's Body queues such changes).
 */
public interface e {
	void a(Contact pContact);

	void b(Contact pContact);

	void a(Contact pContact, m pImpulse);

	void a(Contact pContact, d pOldManifold);
}

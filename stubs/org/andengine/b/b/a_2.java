package org.andengine.b.b;

/**
 * Stand-in for the engine's update handler bound to an entity.
 */
public abstract class a_2 implements d {
	private final org.andengine.c.c_2 entity;

	public a_2(org.andengine.c.c_2 pEntity) {
		this.entity = pEntity;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		a(pSecondsElapsed, entity);
	}

	@Override
	public void c_() {
	}

	protected abstract void a(float pSecondsElapsed, org.andengine.c.c_2 pEntity);
}

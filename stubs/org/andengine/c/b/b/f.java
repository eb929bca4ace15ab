package org.andengine.c.b.b;

/**
 * Stand-in for the engine's blend function particle initializer.
 */
public class f implements i {
	private final int source;
	private final int destination;

	public f(int pSource, int pDestination) {
		this.source = pSource;
		this.destination = pDestination;
	}

	@Override
	public void a(org.andengine.c.b.a_2 pParticle) {
		pParticle.a().a(source, destination);
	}
}

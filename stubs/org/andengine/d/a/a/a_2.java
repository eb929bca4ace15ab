package org.andengine.d.a.a;

/**
 * Stand-in for the engine's fixed-step physics world: the elapsed seconds are added up and the
 * Box2D world is stepped in fixed steps of 1/stepsPerSecond; the connectors are updated after
 * each update. At most one second of backlog is worked off in one update; the rest is dropped.
 */
public class a_2 extends e {
	private final float stepLength;
	private final int maximumStepsPerUpdate;
	private double accumulatedSeconds;

	public a_2(int pStepsPerSecond, com.badlogic.gdx.a.a pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		this.stepLength = 1f / pStepsPerSecond;
		// The engine's fixed-step world, built this way, has no per-update step cap and keeps the
		// backlog.
		this.maximumStepsPerUpdate = Math.max(1, pStepsPerSecond);
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if (pSecondsElapsed > 0) {
			accumulatedSeconds += pSecondsElapsed;
		}
		// A small tolerance keeps rounding from putting a step off by one update.
		final double due = stepLength - 1e-6;
		int steps = 0;
		while (accumulatedSeconds >= due && steps < maximumStepsPerUpdate) {
			step(stepLength);
			accumulatedSeconds -= stepLength;
			steps++;
		}
		if (accumulatedSeconds >= due) {
			accumulatedSeconds = 0;
		}
		if (accumulatedSeconds < 0) {
			accumulatedSeconds = 0;
		}
		updateConnectors(pSecondsElapsed);
	}

	@Override
	public void c_() {
		accumulatedSeconds = 0;
	}
}

package org.andengine.c.b.a;

/**
 * Stand-in for the engine's point emitter: every particle starts at one point.
 */
public class d extends c {
	private float centerX;
	private float centerY;

	public d(float pCenterX, float pCenterY) {
		a(pCenterX, pCenterY);
	}

	public void a(float pCenterX, float pCenterY) {
		this.centerX = pCenterX;
		this.centerY = pCenterY;
	}

	@Override
	public void getPosition(float[] pOutPosition) {
		pOutPosition[0] = centerX;
		pOutPosition[1] = centerY;
	}
}

package org.andengine.c.b.a;

/**
 * Stand-in for the engine's rectangle emitter: particles start anywhere in a centred rectangle.
 */
public class e extends c {
	private final float centerX;
	private final float centerY;
	private final float width;
	private final float height;

	public e(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		this.centerX = pCenterX;
		this.centerY = pCenterY;
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public void getPosition(float[] pOutPosition) {
		pOutPosition[0] = org.andengine.f.g.a.between(centerX - width / 2, centerX + width / 2);
		pOutPosition[1] = org.andengine.f.g.a.between(centerY - height / 2, centerY + height / 2);
	}
}

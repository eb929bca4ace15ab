package org.andengine.b.a;

/**
 * Stand-in for the engine's camera: the part of the scene that fills the surface, and its HUD.
 */
public class a_2 {
	private float xMin;
	private float yMin;
	private float xMax;
	private float yMax;
	private org.andengine.b.a.a.a hud;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		a(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void a(float pXMin, float pYMin, float pXMax, float pYMax) {
		this.xMin = pXMin;
		this.yMin = pYMin;
		this.xMax = pXMax;
		this.yMax = pYMax;
	}

	public void a(org.andengine.b.a.a.a pHUD) {
		this.hud = pHUD;
	}

	public org.andengine.b.a.a.a getHUD() {
		return hud;
	}

	public float getXMin() {
		return xMin;
	}

	public float getYMin() {
		return yMin;
	}

	public float getWidth() {
		return xMax - xMin;
	}

	public float getHeight() {
		return yMax - yMin;
	}

	public float getCenterX() {
		return (xMin + xMax) / 2;
	}

	public float getCenterY() {
		return (yMin + yMax) / 2;
	}
}

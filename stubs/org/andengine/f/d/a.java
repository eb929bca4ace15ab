package org.andengine.f.d;

/**
 * Stand-in for the engine's colour (red, green, blue, alpha from 0 to 1) and its named colours.
 */
public class a {
	public static final a a = new a(1, 1, 1);
	public static final a b_3 = new a(0, 0, 0);
	public static final a c = new a(1, 0, 0);
	public static final a d = new a(1, 1, 0);
	public static final a e = new a(0, 1, 0);
	public static final a f = new a(0, 1, 1);
	public static final a h = new a(1, 0, 1);
	public static final a i = new a(0, 0, 0, 0);

	private float red;
	private float green;
	private float blue;
	private float alpha;

	public a(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public a(float pRed, float pGreen, float pBlue, float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	/**
	 * The engine's colour also repacks its ABGR value when set, but this stub only stores the four
	 * parts.
	 */
	public void set(float pRed, float pGreen, float pBlue, float pAlpha) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
		this.alpha = pAlpha;
	}

	public void setAlpha(float pAlpha) {
		this.alpha = pAlpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}
}

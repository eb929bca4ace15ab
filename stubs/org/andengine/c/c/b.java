package org.andengine.c.c;

/**
 * Stand-in for the engine's line from (x1, y1) to (x2, y2); its position is its first point.
 */
public class b extends org.andengine.c.e.a {
	private float x2;
	private float y2;
	private float lineWidth = 1;

	public b(float pX1, float pY1, float pX2, float pY2, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX1, pY1, 0, 0);
		b(pX1, pY1, pX2, pY2);
	}

	public void b(float pX1, float pY1, float pX2, float pY2) {
		b(pX1, pY1);
		this.x2 = pX2;
		this.y2 = pY2;
		this.width = Math.abs(pX2 - pX1);
		this.height = Math.abs(pY2 - pY1);
	}

	public float b() {
		return p();
	}

	public float c() {
		return q();
	}

	public float getX2() {
		return x2;
	}

	public float getY2() {
		return y2;
	}

	public void c(float pLineWidth) {
		this.lineWidth = pLineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}
}

package org.andengine.opengl.util;

/**
 * Stand-in for the engine's GL state. Nothing is drawn, so it only hands out a model-view-projection
 * matrix (the identity) and remembers the line width last set.
 */
public class f {
	private final float[] modelViewProjectionMatrix = new float[] {
			1, 0, 0, 0,
			0, 1, 0, 0,
			0, 0, 1, 0,
			0, 0, 0, 1 };
	private float lineWidth = 1;

	public f() {
	}

	/** The model-view-projection matrix, column-major 4x4: the identity. */
	public float[] p() {
		// Fixed identity; the engine's matrix follows camera and entity transforms.
		return modelViewProjectionMatrix;
	}

	/** Sets the line width. */
	public void a(float pLineWidth) {
		this.lineWidth = pLineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}
}

package org.andengine.c.c;

/**
 * Stand-in for the engine's mesh: a shape holding its vertices (x, y and a third value each).
 */
public class c extends org.andengine.c.e.a {
	private final float[] vertices;
	private final int vertexCount;
	private int vertexUpdates;

	public c(float pX, float pY, float[] pVertices, int pVertexCount, a_2 pDrawMode,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.d.a_2 pDrawUsage) {
		// Draw mode and draw usage are dropped; the engine's mesh draws with them.
		super(pX, pY, 0, 0);
		this.vertices = pVertices;
		this.vertexCount = pVertexCount;
	}

	public float[] b() {
		return vertices;
	}

	public int getVertexCount() {
		return vertexCount;
	}

	/** Called after the vertices were changed. */
	protected void h_() {
		vertexUpdates++;
	}

	public int getVertexUpdates() {
		return vertexUpdates;
	}
}

package org.andengine.c.f;

/**
 * Stand-in for the engine's tiled sprite: a sprite showing one tile of a tiled region.
 */
public class e extends d {
	private int currentTileIndex;

	public e(float pX, float pY, org.andengine.opengl.c.c.f pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, pShaderProgram);
	}

	public void a(int pTileIndex) {
		// Only stored; the engine also switches the drawn tile.
		this.currentTileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}
}

package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's tiled texture region: a list of regions (tiles) on one texture. Its size
 * is the size of its first tile.
 */
public class f implements b {
	private final org.andengine.opengl.c.a.a.a_2 texture;
	private final b[] tiles;

	public f(org.andengine.opengl.c.a.a.a_2 pTexture, b... pTiles) {
		this.texture = pTexture;
		this.tiles = pTiles;
	}

	@Override
	public org.andengine.opengl.c.a.a.a_2 a() {
		return texture;
	}

	@Override
	public float b() {
		// Always the first tile; the engine's reports its current tile.
		return tiles[0].b();
	}

	@Override
	public float c() {
		return tiles[0].c();
	}

	public int getTileCount() {
		return tiles.length;
	}

	public b getTile(int pTileIndex) {
		return tiles[pTileIndex];
	}
}

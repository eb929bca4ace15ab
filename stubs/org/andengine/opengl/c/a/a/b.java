package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's bitmap texture atlas region factory. A region read from an asset takes
 * the size of that PNG, read from its header; a region from an empty source takes the source's size.
 * Asset names are taken under the base path set with a(String). Nothing is decoded or uploaded.
 */
public class b {
	private static String assetBasePath = "";

	/** Sets the folder (under the assets) the asset names are taken from, e.g. "gfx/". */
	public static void a(String pAssetBasePath) {
		// Any string is accepted here, while the engine's factory throws IllegalStateException for
		// a non-empty base path that does not end in "/".
		assetBasePath = pAssetBasePath;
	}

	/** A region of the size of a PNG asset, added to a buildable atlas. */
	public static org.andengine.opengl.c.c.d a(c pBuildableAtlas, Context pContext, String pAssetPath) {
		final int[] size = readAssetSize(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.d(pBuildableAtlas, 0, 0, size[0], size[1]);
	}

	/** A region of the size of an empty source, added to a buildable atlas. */
	public static org.andengine.opengl.c.c.d a(c pBuildableAtlas, org.andengine.opengl.c.a.a.a.b pEmptySource) {
		return new org.andengine.opengl.c.c.d(pBuildableAtlas, 0, 0, pEmptySource.getWidth(), pEmptySource.getHeight());
	}

	/** A region of the size of a PNG asset, placed on an atlas at x, y. */
	public static org.andengine.opengl.c.c.d a(a_2 pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		final int[] size = readAssetSize(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.d(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	/**
	 * A tiled region from a PNG asset split into columns x rows equal tiles (row by row), added to a
	 * buildable atlas.
	 */
	public static org.andengine.opengl.c.c.f a(c pBuildableAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		final int[] size = readAssetSize(pContext, pAssetPath);
		final float tileWidth = (float) size[0] / pTileColumns;
		final float tileHeight = (float) size[1] / pTileRows;
		final org.andengine.opengl.c.c.b[] tiles = new org.andengine.opengl.c.c.b[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new org.andengine.opengl.c.c.d(pBuildableAtlas,
						column * tileWidth, row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new org.andengine.opengl.c.c.f(pBuildableAtlas, tiles);
	}

	/**
	 * Opens the asset under the base path and reads its PNG size. A missing or unreadable asset
	 * throws a RuntimeException caused by the IOException.
	 */
	private static int[] readAssetSize(Context pContext, String pAssetPath) {
		final String path = assetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			// Only a PNG header is read, so a JPEG or other image the engine would decode through
			// Android's bitmap decoder throws here instead.
			return readPngSize(in);
		} catch (IOException e) {
			throw new RuntimeException("Could not read texture asset '" + path + "'", e);
		}
	}

	/**
	 * Reads the width and height of a PNG from its header: the signature, then the IHDR chunk whose
	 * data starts with the width (bytes 16-19) and the height (bytes 20-23), big-endian.
	 */
	private static int[] readPngSize(InputStream pIn) throws IOException {
		final byte[] header = new byte[24];
		int read = 0;
		while (read < header.length) {
			final int count = pIn.read(header, read, header.length - read);
			if (count < 0) {
				throw new IOException("Not a PNG: only " + read + " bytes");
			}
			read += count;
		}
		final int[] signature = { 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A };
		for (int i = 0; i < signature.length; i++) {
			if ((header[i] & 0xFF) != signature[i]) {
				throw new IOException("Not a PNG: bad signature");
			}
		}
		if (header[12] != 'I' || header[13] != 'H' || header[14] != 'D' || header[15] != 'R') {
			throw new IOException("Not a PNG: no IHDR chunk first");
		}
		return new int[] { readInt(header, 16), readInt(header, 20) };
	}

	private static int readInt(byte[] pBytes, int pOffset) {
		return ((pBytes[pOffset] & 0xFF) << 24) | ((pBytes[pOffset + 1] & 0xFF) << 16)
				| ((pBytes[pOffset + 2] & 0xFF) << 8) | (pBytes[pOffset + 3] & 0xFF);
	}
}

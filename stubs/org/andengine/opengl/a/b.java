package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Stand-in for the engine's font factory: it opens the TTF asset (a missing one fails as a missing
 * file does), closes it again and returns a font of the size asked for.
 */
public class b {

	/** A stroke font on a given texture. */
	public static a_2 a(d pFontManager, org.andengine.opengl.c.a.a.a_2 pTexture, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		checkAsset(pAssetManager, pAssetPath);
		// Colour, stroke and anti-aliasing are ignored; the engine renders glyphs with them.
		return new a_2(pTexture, pSize);
	}

	/** A font on a new texture of the given size and options. */
	public static a_2 a(d pFontManager, org.andengine.opengl.c.e pTextureManager, int pTextureWidth, int pTextureHeight,
			org.andengine.opengl.c.f pTextureOptions, AssetManager pAssetManager, String pAssetPath, float pSize,
			boolean pAntiAlias, int pColor) {
		checkAsset(pAssetManager, pAssetPath);
		return new a_2(new org.andengine.opengl.c.a.a.a_2(pTextureManager, pTextureWidth, pTextureHeight, pTextureOptions), pSize);
	}

	/** Opens and closes the asset; a missing one throws a RuntimeException caused by the IOException. */
	private static void checkAsset(AssetManager pAssetManager, String pAssetPath) {
		try {
			pAssetManager.open(pAssetPath).close();
		} catch (IOException e) {
			throw new RuntimeException("Could not read font asset '" + pAssetPath + "'", e);
		}
	}
}

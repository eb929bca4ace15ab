package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the engine's sound factory: it opens the asset under the base path (a missing one
 * throws its IOException), closes it again and returns a sound. Nothing is decoded.
 */
public class b {
	private static String assetBasePath = "";

	/** Sets the folder (under the assets) the asset names are taken from, e.g. "mfx/". */
	public static void a(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static a_2 a(c pManager, Context pContext, String pAssetPath) throws IOException {
		// The manager is ignored; AndEngine's sound factory adds the new sound to it.
		pContext.getAssets().open(assetBasePath + pAssetPath).close();
		return new a_2();
	}
}

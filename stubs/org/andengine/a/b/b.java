package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's music factory: it opens the asset under the base path (a missing one
 * throws its IOException), closes it again and returns a music. Nothing is decoded.
 */
public class b {
	private static String assetBasePath = "";

	private b() {
	}

	/** Sets the folder (under the assets) the asset names are taken from, e.g. "mfx/". */
	public static void a(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static String getAssetBasePath() {
		return assetBasePath;
	}

	public static a_2 a(c pMusicManager, Context pContext, String pAssetPath) throws IOException {
		final String path = assetBasePath + pAssetPath;
		final InputStream in = pContext.getAssets().open(path);
		in.close();
		final a_2 music = new a_2(pMusicManager, path);
		if (pMusicManager != null) {
			pMusicManager.addMusic(music);
		}
		return music;
	}
}

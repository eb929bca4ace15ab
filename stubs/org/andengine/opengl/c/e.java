package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's texture manager: it records the textures loaded through it. Nothing is
 * uploaded anywhere.
 */
public class e {
	private final List<org.andengine.opengl.c.a.a.a_2> loadedTextures = new ArrayList<org.andengine.opengl.c.a.a.a_2>();

	public e() {
	}

	/**
	 * Loads a texture: marks it loaded and records it. Returns false when it was already recorded
	 * (it is then kept once).
	 */
	public boolean a(org.andengine.opengl.c.a.a.a_2 pTexture) {
		pTexture.setLoaded(true);
		if (loadedTextures.contains(pTexture)) {
			return false;
		}
		loadedTextures.add(pTexture);
		return true;
	}

	public List<org.andengine.opengl.c.a.a.a_2> getLoadedTextures() {
		return Collections.unmodifiableList(loadedTextures);
	}

	public boolean isLoaded(org.andengine.opengl.c.a.a.a_2 pTexture) {
		return loadedTextures.contains(pTexture);
	}
}

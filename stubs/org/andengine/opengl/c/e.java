package org.andengine.opengl.c;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the engine's texture manager: it records the textures loaded through it. Nothing is
 * uploaded anywhere.
 */
public class e {
	private final Set<org.andengine.opengl.c.a.a.a_2> loadedTextures = new LinkedHashSet<org.andengine.opengl.c.a.a.a_2>();

	/** Loads a texture; false when it was already loaded. */
	public boolean a(org.andengine.opengl.c.a.a.a_2 pTexture) {
		return loadedTextures.add(pTexture);
	}

	public boolean isLoaded(org.andengine.opengl.c.a.a.a_2 pTexture) {
		return loadedTextures.contains(pTexture);
	}
}

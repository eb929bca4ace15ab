package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's bitmap texture atlas: a texture of a given size that regions are placed
 * on. Loading goes through the texture manager; nothing is uploaded.
 */
public class a_2 {
	private final org.andengine.opengl.c.e textureManager;
	private final int width;
	private final int height;
	private final org.andengine.opengl.c.f textureOptions;
	private final List<org.andengine.opengl.c.c.b> regions = new ArrayList<org.andengine.opengl.c.c.b>();
	private boolean loaded;

	public a_2(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pTextureOptions) {
		this.textureManager = pTextureManager;
		this.width = pWidth;
		this.height = pHeight;
		this.textureOptions = pTextureOptions;
	}

	/** Loads the texture through its texture manager (without one, it is only marked loaded). */
	public void f() {
		if (textureManager != null) {
			textureManager.a(this);
		} else {
			loaded = true;
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Called by the texture manager when it loads this texture. */
	public void setLoaded(boolean pLoaded) {
		this.loaded = pLoaded;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public org.andengine.opengl.c.f getTextureOptions() {
		return textureOptions;
	}

	public org.andengine.opengl.c.e getTextureManager() {
		return textureManager;
	}

	/** Records a region placed on this texture (the region factory calls it). */
	public void addRegion(org.andengine.opengl.c.c.b pRegion) {
		regions.add(pRegion);
	}

	public List<org.andengine.opengl.c.c.b> getRegions() {
		return Collections.unmodifiableList(regions);
	}
}

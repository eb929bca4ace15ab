package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's buildable bitmap texture atlas: regions are added first, then the atlas
 * is built (the engine would pack them) and loaded. Nothing is packed or uploaded; building only
 * marks the atlas built.
 */
public class c extends a_2 {
	private boolean built;

	public c(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/** Builds the atlas from the regions added so far. */
	public void a() {
		// Nothing is packed, so too many regions never fail here.
		built = true;
	}

	public boolean isBuilt() {
		return built;
	}
}

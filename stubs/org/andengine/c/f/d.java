package org.andengine.c.f;

/**
 * Stand-in for the engine's sprite: a shape the size of its texture region.
 */
public class d extends org.andengine.c.e.a {
	private final org.andengine.opengl.c.c.b textureRegion;

	public d(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.b(), pTextureRegion.c(), pTextureRegion, pVertexBufferObjectManager);
	}

	public d(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram) {
		this(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		a(pShaderProgram);
	}

	protected d(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// The vertex buffer object manager is ignored here, while the engine's sprite builds its
		// vertex buffer from it.
		super(pX, pY, pWidth, pHeight);
		this.textureRegion = pTextureRegion;
	}

	public org.andengine.opengl.c.c.b getTextureRegion() {
		return textureRegion;
	}

	/** Whether the sprite is shown. */
	public boolean e() {
		return d_();
	}
}

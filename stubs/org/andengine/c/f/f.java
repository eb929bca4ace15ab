package org.andengine.c.f;

/**
 * Stand-in for the engine's sprite drawn at a given size.
 */
public class f extends d {

	public f(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public f(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// The vertex buffer object manager goes unused here, unlike in the engine's sprites.
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public f(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.b.g pShaderProgram) {
		this(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		a(pShaderProgram);
	}
}

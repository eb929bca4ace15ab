package org.andengine.c.e;

/**
 * Stand-in for the engine's shape: an entity with a size that can be touched. A touch area hit
 * test uses the shape's unscaled bounds in scene coordinates.
 */
public class a extends org.andengine.c.a_2 implements org.andengine.c.d.d {

	public a(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public boolean a(float pX, float pY) {
		float x = getSceneX();
		float y = getSceneY();
		// Unscaled axis-aligned bounds; the engine tests the rotated, scaled outline.
		return pX >= x && pX <= x + width && pY >= y && pY <= y + height;
	}

	/** Draw hook; nothing is drawn. */
	protected void a_(org.andengine.opengl.util.f pGLState, org.andengine.b.a.a_2 pCamera) {
	}
}

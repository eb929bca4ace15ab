package org.andengine.c.f;

/**
 * Stand-in for the engine's button sprite: PRESSED on DOWN, and clicked on an UP inside it after
 * a DOWN; a touch that leaves it or is cancelled makes it NORMAL again.
 */
public class a_2 extends org.andengine.c.e.a {
	private c state = c.NORMAL;
	private b clickListener;

	public a_2(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.b(), pTextureRegion.c());
	}

	public c e() {
		return state;
	}

	public void a(b pClickListener) {
		this.clickListener = pClickListener;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// No enabled check, so the state never turns DISABLED; the engine's button does while
		// disabled.
		if (pSceneTouchEvent.f()) {
			state = c.PRESSED;
		} else if (pSceneTouchEvent.i() || !a(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
			state = c.NORMAL;
		} else if (pSceneTouchEvent.g() && state == c.PRESSED) {
			state = c.NORMAL;
			if (clickListener != null) {
				clickListener.a(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}
}

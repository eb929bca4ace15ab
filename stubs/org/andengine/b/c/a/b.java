package org.andengine.b.c.a;

import android.view.View;

/**
 * Stand-in for the engine's resolution policy: measures the render view to fill what it is given.
 */
public class b {

	public void a(org.andengine.opengl.e.j pRenderView, int pWidthMeasureSpec, int pHeightMeasureSpec) {
		// Takes both sizes as given; AndEngine's fill policy first throws unless both specs are
		// EXACTLY.
		pRenderView.setMeasuredSize(View.MeasureSpec.getSize(pWidthMeasureSpec), View.MeasureSpec.getSize(pHeightMeasureSpec));
	}
}

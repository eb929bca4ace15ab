package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the engine's render view. It draws nothing: the engine options' resolution policy
 * measures it, its first size creates the game, and each MotionEvent becomes an engine touch event
 * in camera coordinates (surface pixels scaled to the camera bounds) for the current scene.
 */
public class j extends View {
	private org.andengine.b.a_2 engine;
	private org.andengine.e.a.b activity;
	private boolean surfaceCreated;

	public j(Context pContext) {
		super(pContext);
	}

	public void a(org.andengine.b.a_2 pEngine, org.andengine.e.a.b pActivity) {
		this.engine = pEngine;
		this.activity = pActivity;
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		engine.getEngineOptions().getResolutionPolicy().a(this, pWidthMeasureSpec, pHeightMeasureSpec);
	}

	public void setMeasuredSize(int pWidth, int pHeight) {
		setMeasuredDimension(pWidth, pHeight);
	}

	@Override
	protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
		super.onSizeChanged(pWidth, pHeight, pOldWidth, pOldHeight);
		if (!surfaceCreated && pWidth > 0 && pHeight > 0) {
			surfaceCreated = true;
			// This is posted to the UI thread after layout, while the engine creates the game on
			// its GL thread once the surface exists.
			post(new Runnable() {
				@Override
				public void run() {
					activity.onSurfaceCreated();
				}
			});
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		org.andengine.b.a.a_2 camera = engine.getCamera();
		for (int i = 0; i < pEvent.getPointerCount(); i++) {
			if (action != MotionEvent.ACTION_MOVE && i != pEvent.getActionIndex()) {
				continue;
			}
			float x = camera.getXMin() + pEvent.getX(i) * camera.getWidth() / getWidth();
			float y = camera.getYMin() + pEvent.getY(i) * camera.getHeight() / getHeight();
			engine.onTouch(new org.andengine.input.a.a_2(action, pEvent.getPointerId(i), x, y));
		}
		return true;
	}
}

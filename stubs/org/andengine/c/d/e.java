package org.andengine.c.d;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's scene: an entity with touch areas, touch listeners and an optional
 * child scene that can be modal for update and for touch.
 */
public class e extends org.andengine.c.a_2 {
	private final List<d> touchAreas = new ArrayList<d>();
	private final SparseArray<d> touchAreaBindings = new SparseArray<d>();
	private b_2 sceneTouchListener;
	private c areaTouchListener;
	private boolean bindOnDown;
	private boolean bindOnMove;
	private e childScene;
	private boolean childModalUpdate;
	private boolean childModalTouch;

	public void a(d pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public List<d> getTouchAreas() {
		return touchAreas;
	}

	public void a(b_2 pListener) {
		this.sceneTouchListener = pListener;
	}

	public void a(c pListener) {
		this.areaTouchListener = pListener;
	}

	public void g(boolean pBindOnDown) {
		this.bindOnDown = pBindOnDown;
	}

	public void h(boolean pBindOnMove) {
		this.bindOnMove = pBindOnMove;
	}

	public void a(e pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		pChildScene.setParent(this);
		this.childScene = pChildScene;
		this.childModalUpdate = pModalUpdate;
		this.childModalTouch = pModalTouch;
	}

	public boolean d() {
		return childScene != null;
	}

	public e getChildScene() {
		return childScene;
	}

	public void f() {
		if (childScene != null) {
			childScene.setParent(null);
		}
		childScene = null;
	}

	/** Resets the scene for showing it again, and drops its child scene. */
	public void g_() {
		v();
		f();
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (childScene == null || !childModalUpdate) {
			super.a(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene first; then the area bound to this pointer; then the touch areas, last
	 * registered first; then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(org.andengine.input.a.a_2 pEvent) {
		if (childScene != null) {
			boolean handled = childScene.onSceneTouchEvent(pEvent);
			// When the child is modal and does not take the touch, this returns true; the engine's
			// scene returns false there.
			if (handled || childModalTouch) {
				return true;
			}
		}
		int pointer = pEvent.e();
		d bound = touchAreaBindings.get(pointer);
		if (bound != null && !pEvent.f()) {
			if (pEvent.g() || pEvent.i()) {
				touchAreaBindings.remove(pointer);
			}
			if (touchArea(pEvent, bound)) {
				return true;
			}
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			d area = touchAreas.get(i);
			if (area != bound && area.a(pEvent.b(), pEvent.c()) && touchArea(pEvent, area)) {
				if ((bindOnDown && pEvent.f()) || (bindOnMove && pEvent.h())) {
					touchAreaBindings.put(pointer, area);
				}
				return true;
			}
		}
		return sceneTouchListener != null && sceneTouchListener.a(this, pEvent);
	}

	private boolean touchArea(org.andengine.input.a.a_2 pEvent, d pArea) {
		// Local coordinates are the scene point less the area's scene position only; the engine
		// converts through the area's whole transform, so rotation and scale count there.
		float localX = pEvent.b();
		float localY = pEvent.c();
		if (pArea instanceof org.andengine.c.a_2) {
			localX -= ((org.andengine.c.a_2) pArea).getSceneX();
			localY -= ((org.andengine.c.a_2) pArea).getSceneY();
		}
		if (areaTouchListener != null) {
			return areaTouchListener.a(pEvent, pArea, localX, localY);
		}
		return pArea.a(pEvent, localX, localY);
	}
}

package org.andengine.input.a;

import android.view.MotionEvent;

/**
 * Stand-in for the engine's touch event: an action, a pointer id and a point in scene (camera)
 * coordinates.
 */
public class a_2 {
	private final int action;
	private final int pointerId;
	private final float x;
	private final float y;

	public a_2(int pAction, int pPointerId, float pX, float pY) {
		this.action = pAction;
		this.pointerId = pPointerId;
		this.x = pX;
		this.y = pY;
	}

	public int getAction() {
		return action;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public int e() {
		return pointerId;
	}

	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean g() {
		return action == MotionEvent.ACTION_UP;
	}

	public boolean h() {
		return action == MotionEvent.ACTION_MOVE;
	}

	public boolean i() {
		return action == MotionEvent.ACTION_CANCEL;
	}
}

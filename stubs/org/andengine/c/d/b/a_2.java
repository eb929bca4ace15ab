package org.andengine.c.d.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's menu scene: its items are attached and registered as touch areas, and
 * c() lets the animator lay them out in the camera.
 */
public class a_2 extends org.andengine.c.d.e {
	private final org.andengine.b.a.a_2 camera;
	private final List<org.andengine.c.d.b.b.a> menuItems = new ArrayList<org.andengine.c.d.b.b.a>();
	private org.andengine.c.d.b.a.a animator = new org.andengine.c.d.b.a.a(0, null);
	private boolean backgroundEnabled;

	public a_2(org.andengine.b.a.a_2 pCamera) {
		this.camera = pCamera;
	}

	public void f(boolean pBackgroundEnabled) {
		this.backgroundEnabled = pBackgroundEnabled;
	}

	public void a(org.andengine.c.d.b.a.a pAnimator) {
		this.animator = pAnimator;
	}

	public void a(org.andengine.c.d.b.b.a pMenuItem) {
		menuItems.add(pMenuItem);
		b((org.andengine.c.c_2) pMenuItem);
		super.a((org.andengine.c.d.d) pMenuItem);
	}

	public List<org.andengine.c.d.b.b.a> getMenuItems() {
		return menuItems;
	}

	public void c() {
		animator.layout(menuItems, camera);
	}
}

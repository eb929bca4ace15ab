/*
 * Builds the activity's content view. It creates the shared AdManager, builds a new j view from p
 * and this activity, and puts that view in a full-screen FrameLayout centred by gravity, which
 * becomes the content view. The three lifecycle overrides only call the superclass.
 */
package com.fendanor.bubbleshooter;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.fendanor.bubbleshooter.manager.AdManager;

import org.andengine.e.a.b;
import org.andengine.opengl.e.j;

public abstract class BaseGameActivity extends b {
	/**
	 * Static, so one field is shared by all instances, and each call of j replaces it with a
	 * manager for the newest activity.
	 */
	public static AdManager adManager;

	@Override
	protected void j() {
		BaseGameActivity.adManager = new AdManager(this);

		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.CENTER);
		this.q = new j(this);
		this.q.a(this.p, this);

		// The child view is laid out with the params from b's static w, not with the full-screen
		// params given to the frame.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = b.w();
		frameLayout.addView(this.q, surfaceViewLayoutParams);
		setContentView(frameLayout, frameLayoutParams);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
	}
}

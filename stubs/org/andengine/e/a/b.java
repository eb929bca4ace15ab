package org.andengine.e.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Stand-in for the engine's game activity. It makes the engine in onCreate; once the render view
 * first has its size (as a device creates its surface after measuring the view) it creates the
 * game: resources, then the scene, then its population, then h() resumes it. Afterwards
 * onPause calls i() and onResume h(); h() starts the engine's frames and i() stops them.
 */
public abstract class b extends Activity {
	public org.andengine.b.a_2 p;
	public org.andengine.opengl.e.j q;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.a.d fontManager = new org.andengine.opengl.a.d();
	private final org.andengine.opengl.b.e shaderProgramManager = new org.andengine.opengl.b.e();
	private boolean gameCreated;
	private boolean gameResumed;

	public abstract org.andengine.b.c.b g();

	public abstract org.andengine.b.a_2 a(org.andengine.b.c.b pEngineOptions);

	public abstract void a(org.andengine.e.b pCallback) throws IOException;

	public abstract void a(org.andengine.e.c pCallback);

	public abstract void a(org.andengine.c.d.e pScene, org.andengine.e.d pCallback);

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.p = a(g());
		j();
	}

	/** Sets the content view: the render view filling the window. */
	protected void j() {
		this.q = new org.andengine.opengl.e.j(this);
		this.q.a(this.p, this);
		setContentView(this.q, w());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes in onResume here; the engine's activity resumes the game once the window has
		// focus.
		if (gameCreated && !gameResumed) {
			h();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (gameCreated && gameResumed) {
			i();
		}
	}

	/** Called by the render view once it has its size. */
	public void onSurfaceCreated() {
		if (gameCreated) {
			// A later surface does nothing here; the engine's activity reloads its resources then.
			return;
		}
		try {
			a(new org.andengine.e.b() {
				@Override
				public void a() {
					b.this.a(new org.andengine.e.c() {
						@Override
						public void a(org.andengine.c.d.e pScene) {
							p.a(pScene);
							b.this.a(pScene, new org.andengine.e.d() {
								@Override
								public void a() {
									gameCreated = true;
									h();
								}
							});
						}
					});
				}
			});
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isGameCreated() {
		return gameCreated;
	}

	/** The game resumes: the engine runs. */
	public void h() {
		gameResumed = true;
		p.start();
	}

	/** The game pauses: the engine stops. */
	public void i() {
		gameResumed = false;
		p.stop();
	}

	public org.andengine.b.a_2 p() {
		return p;
	}

	public org.andengine.opengl.d.e q() {
		return vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.e r() {
		return p.h();
	}

	public org.andengine.opengl.a.d s() {
		return fontManager;
	}

	public org.andengine.opengl.b.e t() {
		return shaderProgramManager;
	}

	/** Runs the runnable at the start of the engine's next frame. */
	public void a(Runnable pRunnable) {
		p.runOnUpdateThread(pRunnable);
	}

	public static FrameLayout.LayoutParams w() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	public android.support.v4.app.t f() {
		return new android.support.v4.app.t(getFragmentManager());
	}
}

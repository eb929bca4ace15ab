package org.andengine.b.c;

/**
 * Stand-in for the engine's options: fullscreen, orientation, resolution policy, camera, audio and
 * wake lock.
 */
public class b {
	private final boolean fullscreen;
	private final e screenOrientation;
	private final org.andengine.b.c.a.b resolutionPolicy;
	private final org.andengine.b.a.a_2 camera;
	private final c audioOptions = new c();
	/**
	 * Starts null in this stub; AndEngine's options start with SCREEN_ON.
	 */
	private h wakeLockOptions;

	public b(boolean pFullscreen, e pScreenOrientation, org.andengine.b.c.a.b pResolutionPolicy, org.andengine.b.a.a_2 pCamera) {
		this.fullscreen = pFullscreen;
		this.screenOrientation = pScreenOrientation;
		this.resolutionPolicy = pResolutionPolicy;
		this.camera = pCamera;
	}

	public c d() {
		return audioOptions;
	}

	public b a(h pWakeLockOptions) {
		this.wakeLockOptions = pWakeLockOptions;
		return this;
	}

	public org.andengine.b.c.a.b getResolutionPolicy() {
		return resolutionPolicy;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}
}

package org.andengine.b.b.c;

/**
 * Stand-in for the engine's timer handler: calls back once its seconds have passed, and again every
 * time they pass once more when it resets itself.
 */
public class b implements org.andengine.b.b.d {
	private float timerSeconds;
	private float secondsElapsed;
	private boolean callbackTriggered;
	private final boolean autoReset;
	private final a callback;

	public b(float pTimerSeconds, a pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public b(float pTimerSeconds, boolean pAutoReset, a pCallback) {
		this.timerSeconds = pTimerSeconds;
		this.autoReset = pAutoReset;
		this.callback = pCallback;
	}

	public float b() {
		return timerSeconds;
	}

	public void b(float pTimerSeconds) {
		this.timerSeconds = pTimerSeconds;
	}

	public void a(boolean pCallbackTriggered) {
		this.callbackTriggered = pCallbackTriggered;
	}

	public boolean isCallbackTriggered() {
		return callbackTriggered;
	}

	public float getSecondsElapsed() {
		return secondsElapsed;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if (autoReset) {
			secondsElapsed += pSecondsElapsed;
			// With a timer of zero or less this stub calls back once a frame and clears the
			// elapsed time; AndEngine's handler has no such branch.
			if (timerSeconds <= 0) {
				secondsElapsed = 0;
				callback.a(this);
				return;
			}
			while (secondsElapsed >= timerSeconds) {
				secondsElapsed -= timerSeconds;
				callback.a(this);
			}
		} else if (!callbackTriggered) {
			secondsElapsed += pSecondsElapsed;
			if (secondsElapsed >= timerSeconds) {
				callbackTriggered = true;
				callback.a(this);
			}
		}
	}

	@Override
	public void c_() {
		secondsElapsed = 0;
		callbackTriggered = false;
	}
}

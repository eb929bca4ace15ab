/*
 * Runs the game for a set span of looper time and reports progress on standard output without
 * asserting anything. It therefore fails only if the launch or a frame throws.
 */
package com.fendanor.bubbleshooter;

import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.scene.SceneType;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as Android would, with Robolectric as the host: creates and shows
 * BubbleShooterActivity, lets the engine run for launch.seconds of engine time (default 5), and
 * prints each scene type it shows and the frames run. Run it with
 * mvn -B test -Dtest=BubbleShooterLaunch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleShooterLaunch {

	@Test
	public void launch() {
		// The property is read as seconds and may be fractional: 2.5 gives 2500 ms. A non-numeric
		// value throws NumberFormatException before the launch.
		long millis = (long) (Float.parseFloat(System.getProperty("launch.seconds", "5")) * 1000);
		BubbleShooterActivity activity = Robolectric.buildActivity(BubbleShooterActivity.class).setup().get();
		SceneType shown = null;
		// Idling in 10 ms steps lets each scene change be seen. A type is printed only when it
		// differs from the last one printed, so a null first type prints nothing.
		for (long elapsed = 0; elapsed < millis; elapsed += 10) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			SceneType sceneType = SceneManager.getInstance().getSceneType();
			if (sceneType != shown) {
				System.out.println("scene: " + sceneType);
				shown = sceneType;
			}
		}
		System.out.println("frames run: " + activity.p().getFrameCount());
	}
}

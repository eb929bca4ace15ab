/*
 * Callback given to the countdown timer. Each a call wraps the timer in a CheckScoreTask and hands
 * it to the activity rather than advancing the level itself.
 */
package com.fendanor.bubbleshooter.scene.level;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class TimerCallback implements a {
    final LevelScene scene;

    TimerCallback(LevelScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        BubbleShooterActivity.instance.a(new CheckScoreTask(this, pTimerHandler));
    }
}

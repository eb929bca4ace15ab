/*
 * TimerCallback creates this task when the countdown timer calls back. It advances the level by
 * the value timer.b() returns and shows game over if advance returns false.
 */
package com.fendanor.bubbleshooter.scene.level;

import org.andengine.b.b.c.b;

class CheckScoreTask implements Runnable{
    final TimerCallback callback;
    final b timer;

    CheckScoreTask(TimerCallback callback, b timer) {
        this.callback = callback;
        this.timer = timer;
    }

    @Override
    public void run() {
        final float timeSpeed = timer.b();

        if(!callback.scene.advance(timeSpeed))
            callback.scene.showGameOver();
    }
}

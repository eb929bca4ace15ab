/*
 * Fired by BowScene's 2.5 s return timer; hands a SetReadyTask to BubbleShooterActivity.instance
 * instead of calling setReady directly.
 */
package com.fendanor.bubbleshooter.shooter;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

class ThreadPostCallback implements org.andengine.b.b.c.a {
    final BowScene scene;

    ThreadPostCallback(BowScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.b.b.c.b handler) {
        BubbleShooterActivity.instance.a(new SetReadyTask(this));
    }
}

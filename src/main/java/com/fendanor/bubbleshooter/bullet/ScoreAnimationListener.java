/*
 * Holds the manager, the falling bubble and the popup position that popFloatingBubble supplies.
 * Its override first calls the superclass method, then hands a ScorePopupRunnable for this
 * listener to the activity instance.
 */
package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.BubbleShooterActivity;

import org.andengine.c.c_2;

class ScoreAnimationListener extends org.andengine.c.a.d {
    final BulletManager manager;
    final Bubble bubble;
    final float startX;
    final float startY;

    ScoreAnimationListener(BulletManager manager, float duration, org.andengine.f.h.a.d easing, Bubble bubble, float startX, float startY) {
        super(duration, easing);
        this.manager = manager;
        this.bubble = bubble;
        this.startX = startX;
        this.startY = startY;
    }

    protected void a(c_2 entity) {
        super.a(entity);
        BubbleShooterActivity.instance.a(new ScorePopupRunnable(this));
    }
}

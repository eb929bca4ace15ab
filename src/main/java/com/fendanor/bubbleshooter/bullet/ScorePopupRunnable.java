/*
 * Detaches the falling bubble and adds a "20" text in its color at the listener's stored position,
 * matching the points popFloatingBubble added.
 */
package com.fendanor.bubbleshooter.bullet;

class ScorePopupRunnable implements Runnable {
    final ScoreAnimationListener owner;

    ScorePopupRunnable(ScoreAnimationListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.bubble.detach();
        owner.manager.world.addText(owner.startX, owner.startY, owner.bubble.getColor().getRgb(), "20");
    }
}

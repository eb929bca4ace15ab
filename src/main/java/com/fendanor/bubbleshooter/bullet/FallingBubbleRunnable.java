/*
 * Carries a bullet that attachBullet has just stored in the grid, with its cell and offset. When
 * run, it hands the bubble to the manager's world and animates it to that offset. It then pops any
 * same-color group starting at its cell and asks the world to drop disconnected bubbles, so the
 * pop and drop follow the placement.
 */
package com.fendanor.bubbleshooter.bullet;

class FallingBubbleRunnable implements Runnable {

    final BulletManager manager;
    final Bubble bubble;
    final int row;
    final float x;
    final float y;
    final int column;

    FallingBubbleRunnable(BulletManager manager, Bubble bubble, int row, float x, float y, int col) {
        this.manager = manager;
        this.bubble = bubble;
        this.row = row;
        this.x = x;
        this.y = y;
        this.column = col;

    }

    public void run() {
        bubble.v();
        bubble.setWorld(manager.world);
        manager.world.b(bubble);
        bubble.animateTo(row, x, y, 0.01F);
        manager.popGroup(column, row);
        manager.world.dropDisconnected();
    }
}

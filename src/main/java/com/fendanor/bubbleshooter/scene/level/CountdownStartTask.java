/*
 * The LevelScene constructor hands this to the activity. It calls advance once with the level's
 * speed and ignores the result.
 */
package com.fendanor.bubbleshooter.scene.level;

class CountdownStartTask implements Runnable {
    final LevelScene scene;
    final float speed;

    CountdownStartTask(LevelScene scene, float speed) {
        this.scene = scene;
        this.speed = speed;
    }

    @Override
    public void run() {
        scene.advance(speed);
    }
}

package com.fendanor.bubbleshooter.scene.level;

/**
 * Posted when a flying bubble connects with a grid bubble. Marks the bow scene ready again.
 */
class ResetBounceTask implements Runnable {
    final PhysicsWorldScene scene;

    ResetBounceTask(PhysicsWorldScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.bowScene.setReady(true);
    }
}

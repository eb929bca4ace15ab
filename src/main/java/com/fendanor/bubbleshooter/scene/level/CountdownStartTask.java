package com.fendanor.bubbleshooter.scene.level;

/**
 * Performs a single advance at the level speed and ignores the result.
 */
class CountdownStartTask implements Runnable {
    final LevelScene scene;
    final float difficulty;

    CountdownStartTask(LevelScene scene, float difficulty) {
        this.scene = scene;
        this.difficulty = difficulty;
    }

    @Override
    public void run() {
        scene.advance(difficulty);
    }
}

/*
 * Handler that LevelScene registers on itself. Each a callback calls LevelScene.reset, which
 * reaches PhysicsWorldScene.reset. The delta time is not read.
 */
package com.fendanor.bubbleshooter.scene.level;

class GameUpdateHandler extends org.andengine.b.b.a_2 {
    final LevelScene scene;

    GameUpdateHandler(LevelScene scene, org.andengine.c.c_2 pEntity) {
        super(pEntity);
        this.scene = scene;
    }

    //Restores gravity and resets the physics scene
    @Override
    protected void a(float pDeltaTime, org.andengine.c.c_2 pEntity) {
        scene.reset();
    }
}

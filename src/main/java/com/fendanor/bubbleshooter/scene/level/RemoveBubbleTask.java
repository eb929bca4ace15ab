package com.fendanor.bubbleshooter.scene.level;

import org.andengine.c.f.d;
import org.andengine.d.a.a.b;
import org.andengine.d.a.a.e;

/**
 * Removes the bomb or thunderbolt after the contact has been handled. It always ends by marking
 * the bow scene ready.
 */
class RemoveBubbleTask implements Runnable {
    final PhysicsWorldScene scene;
    final d sprite;

    RemoveBubbleTask(PhysicsWorldScene scene, d sprite) {
        this.scene = scene;
        this.sprite = sprite;
    }

    @Override
    public void run() {
        final e physicsWorld = scene.getPhysicsWorld();
        final b connector = physicsWorld.b().a(sprite);

        // Null when no body is found for this sprite. The remaining steps still run.
        if(connector != null){
            physicsWorld.b(connector);
            physicsWorld.a(connector.b());
        }

        sprite.t();

        scene.bowScene.setReady(true);
    }
}

/*
 * Fired 0.45 s after fireBubble; makes the pocket body static again and moves it back under the
 * bow area, 44 px below getBottomY.
 */
package com.fendanor.bubbleshooter.shooter;

class ShotResetCallback implements org.andengine.b.b.c.a {
    final BowScene scene;

    ShotResetCallback(BowScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.b.b.c.b handler) {
        scene.bowBody.a(com.badlogic.gdx.physics.box2d.b.StaticBody);
        scene.bowBody.a(scene.bowArea.getAnchorX() / 32f, (scene.bowArea.getBottomY() + 44f) / 32f, scene.bowBody.c());
    }
}

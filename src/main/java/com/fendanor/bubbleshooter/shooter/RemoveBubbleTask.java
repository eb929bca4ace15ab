/*
 * Handed to BubbleShooterActivity.instance by PendingBubbleList for retired non-coloured bubbles;
 * detaches the sprite, then removes any connector the physics world holds for it.
 */
package com.fendanor.bubbleshooter.shooter;

class RemoveBubbleTask implements Runnable {
    final PendingBubbleList list;
    final org.andengine.c.f.d sprite;

    RemoveBubbleTask(PendingBubbleList list, org.andengine.c.f.d target) {
        this.list = list;
        this.sprite = target;
    }

    @Override
    public void run() {
        sprite.t();
        org.andengine.d.a.a.e physicsWorld = list.owner.getPhysicsWorld();
        org.andengine.d.a.a.b connector = physicsWorld.b().a(sprite);
        // Without a connector, only the connector steps are skipped.
        if (connector != null) {
            physicsWorld.b(connector);
            physicsWorld.a(connector.b());
        }
    }
}

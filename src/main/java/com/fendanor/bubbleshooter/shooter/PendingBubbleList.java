package com.fendanor.bubbleshooter.shooter;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.bubble.Bubble;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.bubble.BubbleType;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldScene;

import java.util.LinkedList;
import java.util.List;

/**
 * Collects bubbles marked for destruction and removes them from the level when they are released.
 */
public class PendingBubbleList {

    public PendingBubbleList(PhysicsWorldScene scene) {
        this.owner = scene;
        bubbles = new LinkedList<Bubble>();
    }

    /**
     * Coloured bubbles are handled in place: a sprite of their colour is added at their position,
     * then they are detached. Other types are removed later by a RemoveBubbleTask. flushBubbles and
     * flushTexts run even when the list is empty.
     */
    public synchronized void releaseBubbles() {
        for (Bubble bubble : bubbles) {
            if (bubble.getType() == BubbleType.BUBBLE) {
                com.fendanor.bubbleshooter.bullet.Bubble bullet = ((com.fendanor.bubbleshooter.bullet.Bubble) bubble);
                bullet.t();
                float x = bullet.getBody().b().a * 32f;
                float y = bullet.getBody().b().b * 32f;
                org.andengine.f.d.a color = bullet.getColor().getRgb();
                owner.addBubble(x, y, color);
                bullet.detach();
                continue;
            }
            org.andengine.c.f.d target = bubble.asEntity();
            BubbleShooterActivity.instance.a(new RemoveBubbleTask(this, target));
        }
        bubbles.clear();
        owner.flushBubbles();
        owner.flushTexts();
    }

    /**
     * Only TO_DESTROY bubbles are accepted, and anything else throws. Duplicates are not filtered.
     * Both methods share one lock, so an add waits for a running release to finish.
     */
    public synchronized void addPendingBubble(Bubble bubble) {
        if (bubble.getState() != BubbleState.TO_DESTROY)
            throw new IllegalStateException("Invalid bubble state " + bubble.getState());
        bubbles.add(bubble);
    }

    final PhysicsWorldScene owner;
    private final List<Bubble> bubbles;

}

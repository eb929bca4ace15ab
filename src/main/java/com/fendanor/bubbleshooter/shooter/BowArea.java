/*
 * Sprite for the bow's touch zone, drawn with the BOW_AREA texture. Each touch goes first to the
 * owning BowScene, then to the superclass. The getters give pixel reference points that BowScene
 * uses to place the pocket and compute the aim vector.
 */
package com.fendanor.bubbleshooter.shooter;

import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.shader.EntityTextureType;

import org.andengine.input.a.a_2;

public class BowArea extends org.andengine.c.f.d {
    private final PhysicsWorldHolder bowScene;

    public BowArea(PhysicsWorldHolder scene, float x, float y) {
        super(x, y, TextureManager.getInstance().getTextureRegion(EntityTextureType.BOW_AREA), TextureManager.vertexBufferObjectManager);
        this.bowScene = scene;
    }

    /**
     * bowScene must be a BowScene, or the cast throws. The event is still passed on to the
     * superclass.
     */
    @Override
    public boolean a(a_2 event, float relX, float relY) {
        ((BowScene) bowScene).onAreaTouched(event, this, relX, relY);
        return super.a(event, relX, relY);
    }

    public float getCenterX() {
        return p() + u() / 2f;
    }

    public float getCenterY() {
        return q() + b_() / 2f;
    }

    /**
     * Same formula as getCenterX; BowScene uses it as the horizontal anchor for the pocket and
     * aim.
     */
    public float getAnchorX() {
        return p() + u() / 2f;
    }

    /**
     * Fixed 32 px offset from q(); the pocket is placed at this value + 12 and reset to + 44.
     */
    public float getBottomY() {
        return q() + 32f;
    }

}

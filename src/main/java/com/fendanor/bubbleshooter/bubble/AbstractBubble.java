/*
 * Base class for every bubble kind. The constructor picks the texture for the given
 * EntityTextureType and creates a dynamic body in the holder's physics world, using one fixture
 * definition that all instances share. It then registers the entity and body with that world and
 * sets the state to NONE. Subclasses supply getType and getModel, and in the shown subclasses
 * getModel reads the state kept here.
 */
package com.fendanor.bubbleshooter.bubble;

import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.badlogic.gdx.physics.box2d.Body;

public abstract class AbstractBubble extends org.andengine.c.f.d implements ModelProvider, Bubble {

    // ========================================================
    // VARIABLES
    // ========================================================

    private static final com.badlogic.gdx.physics.box2d.h fixtureDef = org.andengine.d.a.a.d.a(1.0F, 0.5F, 0.5F);

    private final Body body;

    private BubbleState state;

    // ========================================================
    // INIT
    // ========================================================

    public AbstractBubble(final PhysicsWorldHolder physicsWorldHolder, final float pX, final float pY, final EntityTextureType entityType) {
        // The entity starts 16 to the right of pX, e.g. pX 100 gives x 116, while pY is used as
        // given.
        super(pX + 16f, pY, TextureManager.getInstance().getTextureRegion(entityType), TextureManager.vertexBufferObjectManager);
        a(this); // for user data

        // init body
        body = org.andengine.d.a.a.d.b(physicsWorldHolder.getPhysicsWorld(), this, com.badlogic.gdx.physics.box2d.b.DynamicBody, fixtureDef);
        body.a(this);

        physicsWorldHolder.getPhysicsWorld().a(new org.andengine.d.a.a.b(this, this.body, true, true));
        state = BubbleState.NONE;
    }

    // ========================================================

    @Override
    public void setState(final BubbleState bubbleState) {
        this.state = bubbleState;
    }

    @Override
    public void setBodyType(final com.badlogic.gdx.physics.box2d.b bodyType) {
        // Changes the type of the existing body rather than creating a new one.
        body.a(bodyType);
    }

    @Override
    public org.andengine.c.f.d asEntity() {
        return this;
    }

    @Override
    public BubbleState getState() {
        return state;
    }

    @Override
    public Body getBody() {
        return body;
    }

}

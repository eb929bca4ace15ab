package com.fendanor.bubbleshooter.shooter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Moves the bow strings along with the pocket body and keeps the bow parts in their drawing order.
 */
class BowConnector extends org.andengine.d.a.a.b {

    final BowScene outer;
    final Body ballBody;
    final org.andengine.c.c.b leftWall;
    final org.andengine.c.f.d bowSprite;
    final org.andengine.c.c.b rightWall;

    BowConnector(BowScene outer, org.andengine.c.e.a pShape, Body pMainBody, boolean pUseGlobalPositionAdjustment, boolean pUseGlobalRotationAdjustment, Body ballBody, org.andengine.c.c.b leftWall, org.andengine.c.f.d bowSprite, org.andengine.c.c.b rightWall) {
        super(pShape, pMainBody, pUseGlobalPositionAdjustment, pUseGlobalRotationAdjustment);
        this.outer = outer;
        this.ballBody = ballBody;
        this.leftWall = leftWall;
        this.bowSprite = bowSprite;
        this.rightWall = rightWall;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        super.a_(pSecondsElapsed);
        // The strings end 24 px left and 32 px right of the pocket body's pixel x, both 16 px off
        // its y. bowSprite here is the pocket sprite passed in by BowScene.
        com.badlogic.gdx.a.a vector = ballBody.d();
        leftWall.b(leftWall.b(), leftWall.c(), vector.a * 32f - 24f, vector.b * 32f - 16f);
        leftWall.c(bowSprite.o() - 1);
        rightWall.b(rightWall.b(), rightWall.c(), vector.a * 32f + 32f, vector.b * 32f - 16f);
        rightWall.c(bowSprite.o() - 1);
        // currentBubble is null between a shot and setReady.
        if (outer.currentBubble != null)
            outer.currentBubble.asEntity().c(bowSprite.o() - 1);
        // Keeps the bow area one step below the strings and bubble, which are set to bowSprite.o()
        // - 1.
        outer.bowArea.c(bowSprite.o() - 2);
        outer.e_();
    }

}

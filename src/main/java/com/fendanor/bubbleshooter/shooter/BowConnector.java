package com.fendanor.bubbleshooter.shooter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Moves the bow strings along with the pocket body and keeps the bow parts in their drawing order.
 */
class BowConnector extends org.andengine.d.a.a.b {

    final BowScene outer;
    final Body pocketBody;
    final org.andengine.c.c.b leftString;
    final org.andengine.c.f.d pocketSprite;
    final org.andengine.c.c.b rightString;

    BowConnector(BowScene outer, org.andengine.c.e.a pShape, Body pMainBody, boolean pUseGlobalPositionAdjustment, boolean pUseGlobalRotationAdjustment, Body pocketBody, org.andengine.c.c.b leftString, org.andengine.c.f.d pocketSprite, org.andengine.c.c.b rightString) {
        super(pShape, pMainBody, pUseGlobalPositionAdjustment, pUseGlobalRotationAdjustment);
        this.outer = outer;
        this.pocketBody = pocketBody;
        this.leftString = leftString;
        this.pocketSprite = pocketSprite;
        this.rightString = rightString;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        super.a_(pSecondsElapsed);
        // The strings end 24 px left and 32 px right of the pocket body's pixel x, both 16 px off
        // its y.
        com.badlogic.gdx.a.a vector = pocketBody.d();
        leftString.b(leftString.b(), leftString.c(), vector.a * 32f - 24f, vector.b * 32f - 16f);
        leftString.c(pocketSprite.o() - 1);
        rightString.b(rightString.b(), rightString.c(), vector.a * 32f + 32f, vector.b * 32f - 16f);
        rightString.c(pocketSprite.o() - 1);
        // currentBubble is null between a shot and setReady.
        if (outer.currentBubble != null)
            outer.currentBubble.asEntity().c(pocketSprite.o() - 1);
        // Keeps the bow area one step below the strings and bubble, which are set to
        // pocketSprite.o() - 1.
        outer.bowArea.c(pocketSprite.o() - 2);
        outer.e_();
    }

}

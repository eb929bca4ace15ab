/*
 * Hands out Bubble objects through the pool base class a and takes them back for reuse. obtain
 * attaches a recycled Bubble to the given physics world at x and y with a colour. The a override
 * reverses obtain's d and b flags and then calls v and b(1.0F) before the Bubble can be handed out
 * again.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.bullet.Bubble;
import com.fendanor.bubbleshooter.bullet.BubbleColor;

import org.andengine.f.a.c.a;

public class ParticleSpritePool extends a<Bubble> {

    public ParticleSpritePool() {
        a(40);
    }

    @Override
    protected Bubble b() {
        return new Bubble();
    }

    public synchronized Bubble obtain(PhysicsWorldHolder physicsWorldHolder, float x, float y, BubbleColor color) {
        Bubble bubble = super.d();
        bubble.attachTo(physicsWorldHolder, x, y, color);
        bubble.d(false);
        bubble.b(true);
        return bubble;
    }

    @Override
    protected void a(Bubble particle) {
        super.a(particle);
        particle.b(false);
        particle.d(true);
        particle.v();
        particle.b(1.0F);
    }
}

/*
 * Hands out EffectText objects for floating text and takes them back for reuse through the pool
 * base class a. The font is looked up once, when the pool is built, and every EffectText that b
 * creates shares it. obtain and the a override set the same two flags in opposite directions, so
 * each object handed out again starts from the flags obtain sets.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.FontId;

import org.andengine.c.g.c;
import org.andengine.f.a.c.a;
import org.andengine.f.b_2;
import org.andengine.opengl.a.f;

public class AnimatedTextPool extends a<EffectText> {

    private final f font;

    public AnimatedTextPool() {
        font = TextureManager.getInstance().getFont(FontId.ANIMATED_TEXT_FONT);
        a(40);
    }

    @Override
    protected EffectText b() {
        return new EffectText(0, 0, font, "10", new c(b_2.CENTER), TextureManager.vertexBufferObjectManager, EffectType.DISAPPEAR_UP, 1.0F);
    }

    public synchronized EffectText obtain(float x, float y, org.andengine.f.d.a color, String text) {
        EffectText txt = super.d();
        txt.b(x, y);
        txt.a(text);
        txt.a(color);
        txt.d(false);
        txt.b(true);
        return txt;
    }

    @Override
    protected void a(EffectText particle) {
        super.a(particle);
        particle.b(false);
        particle.d(true);
        particle.v();
        particle.b(1.0F);
    }
}

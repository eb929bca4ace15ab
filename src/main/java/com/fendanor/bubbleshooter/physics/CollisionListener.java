/*
 * Passes physics contacts to the level scene and tests whether two contact types form a pair in
 * either order. Only the one-argument a callback does any work, calling LevelScene.handleContact.
 * The b callback and the two-argument a overloads are empty.
 */
package com.fendanor.bubbleshooter.physics;

import com.fendanor.bubbleshooter.scene.level.LevelScene;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.d;
import com.badlogic.gdx.physics.box2d.e;
import com.badlogic.gdx.physics.box2d.m;

public class CollisionListener implements e {

    private final LevelScene scene;

    public CollisionListener(LevelScene scene){
        this.scene = scene;
    }

    /**
     * Order does not matter: the result is true when (x, y) is (a, b) or (b, a). For example,
     * x=Wall, y=FlyingBubble, a=FlyingBubble, b=Wall gives true. A null x or y gives false.
     */
    public static boolean isSamePair(ContactType x, ContactType y, ContactType a, ContactType b){
        boolean noNullParameters = x != null && y != null;
        return noNullParameters && ((x.equals(a)&& y.equals(b)) ||
                (x.equals(b)&& y.equals(a)));
    }

    @Override
    public void a(Contact contact) {
        scene.handleContact(contact);
    }

    @Override
    public void b(Contact contact) {

    }

    @Override
    public void a(Contact contact, m contactImpulse) {

    }

    @Override
    public void a(Contact contact, d oldManifold) {

    }
}

/*
 * An entity that can hand out the physics world. PhysicsWorldScene answers by delegating to its
 * LevelScene.
 */
package com.fendanor.bubbleshooter.scene.level;

import org.andengine.d.a.a.e;

public interface PhysicsWorldHolder extends org.andengine.c.c_2 {

    e getPhysicsWorld();
}

/*
 * This is the bottom wall body's user data, set in createWalls. Its Floor value is the one that
 * makes handleContact retire flying shots that reach it.
 */
package com.fendanor.bubbleshooter.scene.level;

import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.physics.ContactType;

class FloorFilter implements ModelProvider {
    final PhysicsWorldScene scene;

    FloorFilter(PhysicsWorldScene scene) {
        this.scene = scene;
    }

    @Override
    public ContactType getModel(){
        return ContactType.Floor;
    }
}

/*
 * User data for the top wall body, set in createWalls. It reports Wall rather than Floor, so
 * flying shots only bounce off it.
 */
package com.fendanor.bubbleshooter.scene.level;

import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.physics.ContactType;

class TopWallFilter implements ModelProvider{
    final PhysicsWorldScene scene;

    TopWallFilter(PhysicsWorldScene scene) {
        this.scene = scene;
    }

    @Override
    public ContactType getModel(){
        return ContactType.Wall;
    }
}

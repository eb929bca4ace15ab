/*
 * User data for the right wall body, set in createWalls. Its Wall value makes a contact with a
 * flying shot play only the bounce sound.
 */
package com.fendanor.bubbleshooter.scene.level;

import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.physics.ContactType;

class RightWallFilter implements ModelProvider{
    final PhysicsWorldScene scene;

    RightWallFilter(PhysicsWorldScene scene) {
        this.scene = scene;
    }

    @Override
    public ContactType getModel(){
        return ContactType.Wall;
    }
}

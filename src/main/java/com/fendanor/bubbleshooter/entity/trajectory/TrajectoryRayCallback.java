package com.fendanor.bubbleshooter.entity.trajectory;

import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.bullet.BubbleColor;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.q;

/**
 * Box2D ray-cast callback that colours the trajectory and marks a bubble hit.
 */
class TrajectoryRayCallback implements q {
    final Trajectory trajectory;

    TrajectoryRayCallback(Trajectory trajectory) {
        this.trajectory = trajectory;
    }

    @Override
    public float a(Fixture fixture, com.badlogic.gdx.a.a point, com.badlogic.gdx.a.a normal, float fraction) {

        // Scales the reported point and normal by 32 in place, matching the units of xs and ys
        // that findNearestPoint compares against.
        point.a(point.a(32.0F));
        normal.a(normal.a(32.0F));

        // The object from fixture.b().h() must be a ModelProvider or null, otherwise the cast
        // throws.
        ModelProvider modelProvider = (ModelProvider) fixture.b().h();

        if (modelProvider != null) {

            if (ContactType.Bubble.equals(modelProvider.getModel())) {
                trajectory.a(BubbleColor.YELLOW.getRgb());
                trajectory.hitBubble = true;
                trajectory.findNearestPoint(point);
                return 0;
            }

            if (ContactType.isBoundary(modelProvider.getModel())) {
                trajectory.a(BubbleColor.PURPLE.getRgb());
                return 0;
            }
        }
        // A bubble or a boundary ends the Box2D ray cast with 0. Box2D does not report fixtures in
        // distance order, so any other fixture is skipped with -1 and the cast goes on.
        return -1;
    }
}

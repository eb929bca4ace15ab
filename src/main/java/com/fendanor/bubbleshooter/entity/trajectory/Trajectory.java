/*
 * Predicts a shot's path as a polyline of pointCount samples and draws it through
 * TrajectoryLineMesh. shootFrom sets the gravity terms, passes the start point times 32 to b and
 * runs simulate. simulate computes each sample in closed form, ray-casts each new segment in
 * rayWorld through TrajectoryRayCallback, and stops at a bubble hit or at the first sample outside
 * 0..maxX by 0..maxY. The callback sets hitBubble and calls findNearestPoint during the cast;
 * truncateAt pushes the cut path and sets dirty, so simulate does not push it a second time.
 */
package com.fendanor.bubbleshooter.entity.trajectory;

import android.util.FloatMath;

import com.fendanor.bubbleshooter.bullet.BubbleColor;
import org.andengine.c.c.a_2;
import org.andengine.d.a.a.e;

public class Trajectory extends TrajectoryLineMesh {


    public static final org.andengine.f.d.a DEFAULT_COLOR = BubbleColor.RED.getRgb();
    /**
     * Set by TrajectoryRayCallback when a cast meets a fixture whose model is ContactType.Bubble;
     * simulate clears it at the start of each run, casts no further once it is set, and ends the
     * loop after that step.
     */
    boolean hitBubble;

    private final TrajectoryRayCallback rayCallback = new TrajectoryRayCallback(this);

    private final int pointCount;
    private final float maxX;
    private final float maxY;
    private final float[] xs, ys;

    private final e rayWorld;
    private final double timeStep;
    private double accelX, accelY;
    private boolean dirty;

    public Trajectory(float pX, float pY, e rayWorld, float pLineWidth, int pPointCount, int pPointStep, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, rayWorld, pLineWidth, pPointCount, pPointStep, pVertexBufferObjectManager, a_2.LINES);
    }

    public Trajectory(float pX, float pY, e rayWorld, float pLineWidth, int pPointCount, int pPointStep,
                      org.andengine.opengl.d.e pVertexBufferObjectManager, a_2 pDrawType) {
        this(pX, pY, rayWorld, pLineWidth, pPointCount, pPointStep, pVertexBufferObjectManager, pDrawType, org.andengine.opengl.d.a_2.STATIC);
    }

    public Trajectory(float pX, float pY, e rayWorld, float pLineWidth, int pPointCount, int pPointStep,
                      org.andengine.opengl.d.e pVertexBufferObjectManager, a_2 pDrawType, org.andengine.opengl.d.a_2 pDrawUsage) {
        super(0.0F, 0.0F, new float[pPointCount * 3], pLineWidth, pVertexBufferObjectManager, pDrawType, pDrawUsage);
        pointCount = pPointCount;
        // Computed in float as 1/pPointStep; with the default 90 samples and pPointStep 30, the
        // path spans 3 time units of the velocity passed to shootFrom.
        timeStep = 1.0F / pPointStep;
        this.rayWorld = rayWorld;
        maxX = pX;
        maxY = pY;
        xs = new float[pPointCount];
        ys = new float[pPointCount];
        a(DEFAULT_COLOR);
        b(false);
    }

    public Trajectory(float pX, float pY, e rayWorld, float pLineWidth, int pPointStep,
                      org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, rayWorld, pLineWidth, 90, pPointStep, pVertexBufferObjectManager);
    }


    /**
     * Ends the drawn path at pIndex by copying that sample into every later slot, so the rest
     * collapse onto one point; with 90 samples and pIndex 4, slots 5 to 89 all equal slot 4. A
     * negative index changes nothing and leaves dirty as it was.
     */
    private void truncateAt(int pIndex) {
        if (pIndex >= 0) {
            for (int j = pIndex + 1; j < xs.length; ++j) {
                xs[j] = xs[pIndex];
                ys[j] = ys[pIndex];
            }
            updatePoints(xs, ys);
            dirty = true;
        }
    }


    /**
     * The value is pre-scaled by timeStep squared for the step formula in simulate.
     */
    private void setGravity(com.badlogic.gdx.a.a gravity) {
        // With timeStep 1/30 and a gravity y of -9.8, accelY is -9.8/900, about -0.0109.
        accelX = (timeStep * timeStep) * gravity.a;
        accelY = (timeStep * timeStep) * gravity.b;
    }

    private void simulate(com.badlogic.gdx.a.a velocity) {
        hitBubble = false;
        dirty = false;
        a(DEFAULT_COLOR);

        double velocityStepX = timeStep * velocity.a;
        double velocityStepY = timeStep * velocity.b;

        boolean boundHit = false;
        com.badlogic.gdx.a.a previousPoint = org.andengine.d.a.a.a.a.a(0.0F, 0.0F);
        com.badlogic.gdx.a.a point = org.andengine.d.a.a.a.a.a(0.0F, 0.0F);
        for (int t = 0; t < pointCount && !boundHit; t++) {
            // tFactor = t(t+1)/2 = 1+2+…+t, the closed form of adding accel to the velocity step
            // before each of t position steps; at t = 3, tFactor is 6.
            float tFactor = (t * t + t) * 0.5f;
            float xo = (float) (tFactor * accelX + t * velocityStepX);
            float yo = (float) (tFactor * accelY + t * velocityStepY);

            // point stays in the unscaled units used for the ray cast, while xs, ys and the bounds
            // test use the offset times 32, with p and q added unscaled.
            point.a(xo + p / 32, yo + q / 32);

            xo *= 32;
            yo *= 32;
            xs[t] = xo;
            ys[t] = yo;
            if (!previousPoint.equals(point)) {

                if (t > 0 && !hitBubble) {
                    rayWorld.a(rayCallback, previousPoint, point); // look for collisions between the points.
                }

            }
            previousPoint.a(point);
            if (hitBubble)
                boundHit = true;
            // A sample outside the box keeps only the samples before it; at t = 0, truncateAt gets
            // -1 and changes nothing.
            if (xo + p > maxX || xo + p < 0 || yo + q < 0 || yo + q > maxY) {
                truncateAt(t - 1);
                boundHit = true;
            }
        }
        if (!dirty) {
            updatePoints(xs, ys);
            dirty = true;
        }
        org.andengine.d.a.a.a.a.a(previousPoint);
        org.andengine.d.a.a.a.a.a(point);
    }

    /**
     * Cuts the path one sample before the sample nearest to point, comparing point with xs and ys
     * plus p and q over all slots; if slot 0 is nearest, the index becomes -1 and truncateAt
     * leaves the path as it is.
     */
    synchronized void findNearestPoint(com.badlogic.gdx.a.a point) {
        float nearestDistance = Float.MAX_VALUE;
        int pointIndex = -1;
        for (int j = 0; j < xs.length; ++j) {
            float dx = (point.a - (xs[j] + p));
            float dy = (point.b - (ys[j] + q));
            float distance = FloatMath.sqrt(dx * dx + dy * dy);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                pointIndex = j;
            }
        }
        pointIndex -= 1;
        truncateAt(pointIndex);
    }

    public void shootFrom(float pX, float pY, com.badlogic.gdx.a.a velocity) {
        // Gravity is set first because simulate reads accelX and accelY; b receives the start
        // coordinates times 32 before simulate reads p and q.
        setGravity(rayWorld.c());
        b(pX * 32f, pY * 32);
        simulate(velocity);
        if (!d_())
            b(true);
    }


}

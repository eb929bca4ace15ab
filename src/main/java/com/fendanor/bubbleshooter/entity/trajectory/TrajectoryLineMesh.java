/*
 * Draws a line mesh whose vertices hold three floats each, refilled from separate x and y arrays,
 * and passes its own lineWidth to the render state after the superclass's a_ step.
 */
package com.fendanor.bubbleshooter.entity.trajectory;

import org.andengine.c.c.a_2;
import org.andengine.opengl.d.e;
import org.andengine.opengl.util.f;

public class TrajectoryLineMesh extends org.andengine.c.c.c {


    private float lineWidth;

    public TrajectoryLineMesh(float pX, float pY, float[] pVertices, float lineWidth, e pVertexBufferObjectManager,
                              a_2 pDrawType, org.andengine.opengl.d.a_2 pDrawUsage) {
        super(pX, pY, pVertices, pVertices.length / 3, pDrawType, pVertexBufferObjectManager, pDrawUsage);
        this.lineWidth = lineWidth;
    }


    /**
     * Writes only the first two floats of each vertex and loops over xs.length, so pVerticesOut
     * needs at least 3 × xs.length floats.
     */
    protected static void fillVertices(float[] xs, float[] ys, float[] pVerticesOut) {
        for (int i = 0; i < xs.length; i++) {
            pVerticesOut[i * 3 + 0] = xs[i];
            pVerticesOut[i * 3 + 1] = ys[i];
        }
    }

    public void updatePoints(float[] xs, float[] ys) {
        fillVertices(xs, ys, b());
        h_();
    }

    @Override
    protected void a_(f pRenderGLState, org.andengine.b.a.a_2 pModelMatrix) {
        super.a_(pRenderGLState, pModelMatrix);
        pRenderGLState.a(lineWidth);
    }


}

/*
 * Base for the textured shader programs. a(f) binds a_position to attribute 0 before calling the
 * superclass and stores the results of a for three uniform names. Each a(f, c) call turns off
 * attribute array 1, then uploads the matrix from pRenderGLState.p(), texture unit 0 and
 * GameConstants.gameTime; b turns array 1 back on before the superclass's b.
 */
package com.fendanor.bubbleshooter.shader;

import android.opengl.GLES20;

import com.fendanor.bubbleshooter.GameConstants;

import org.andengine.opengl.b.g;
import org.andengine.opengl.d.a.c;
import org.andengine.opengl.util.f;

public class BubbleShaderProgram extends g {

    private int uMvpLocation = -1;
    /**
     * Public, and -1 until a(f) fills it; gameTime is uploaded to this location.
     */
    public int u_time = -1;
    private int u_texture_0 = -1;

    protected BubbleShaderProgram(String pVertexShaderSource, String pFragmentShaderSource) {
        super(pVertexShaderSource, pFragmentShaderSource);
    }

    @Override
    protected void a(final f pRenderGLState) {
        GLES20.glBindAttribLocation(h, 0, "a_position");
        super.a(pRenderGLState);
        uMvpLocation = a("u_modelViewProjectionMatrix");
        u_texture_0 = a("u_texture_0");
        u_time = a("u_time");
    }


    @Override
    public void a(final f pRenderGLState, final c pVertexAttributes) {
        GLES20.glDisableVertexAttribArray(1);
        super.a(pRenderGLState, pVertexAttributes);
        GLES20.glUniformMatrix4fv(uMvpLocation, 1, false, pRenderGLState.p(), 0);
        GLES20.glUniform1i(u_texture_0, 0);
        GLES20.glUniform1f(u_time, GameConstants.gameTime);
    }

    @Override
    public void b(final f pRenderGLState) {
        GLES20.glEnableVertexAttribArray(1);
        super.b(pRenderGLState);
    }
}

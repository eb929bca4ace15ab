/*
 * Draws a plasma effect: the fragment shader derives red, green and blue from sine and cosine
 * waves of each pixel's normalised position and u_time. getInstance creates the program on its
 * first call and returns that object afterwards. a(f) binds a_position to 0 before calling the
 * superclass and stores three uniform locations. a(f, c) turns off attribute array 3 and uploads
 * the matrix, gameTime and screen size; b turns the array back on.
 */
package com.fendanor.bubbleshooter.shader;

import android.opengl.GLES20;

import com.fendanor.bubbleshooter.GameConstants;

import org.andengine.opengl.b.g;
import org.andengine.opengl.d.a.c;
import org.andengine.opengl.util.f;

public class PlasmaShaderProgram extends g {

    private static PlasmaShaderProgram instance;
    private int uResLocation = -1;
    public int u_time = -1;
    private int uMvpLocation = -1;

    private PlasmaShaderProgram() {

        // c2 and c3 are absolute sines and stay within 0..1. In c1, time cancels outside the sine,
        // leaving |sin(y/0.9 + 2·time)/2 − 2.5x − y/0.9|. That stays within 0..0.5 at the centre
        // but goes above 3 near the top-right corner, where x = y = 1.
        super("uniform mat4 u_modelViewProjectionMatrix;\n" +
                        "attribute vec4 a_position;\n" +
                        "void main() {\n" +
                        "     gl_Position = u_modelViewProjectionMatrix * a_position;\n" +
                        "}",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "uniform vec2 u_res;\n" +
                        "uniform float u_time;\n" +
                        "void main() {\n" +
                        "float time = u_time;\n" +
                        "vec2 p = -1.0 + 2.0 * gl_FragCoord.xy / u_res.xy;\n" +
                        "float x = p.x;\n" +
                        "float y = p.y;\n" +
                        "float mov0 = x+y+cos(sin(time)*2.0)*100.0+sin(x/100.0)*1000.0;\n" +
                        "float mov1 = y / 0.9 + time;\n" +
                        "float mov2 = x / 0.2;\n" +
                        "float c1 = abs(sin(mov1+time)/2.0+mov2/2.0-mov1-mov2+time);\n" +
                        "float c2 = abs(sin(c1+sin(mov0/1000.0+time)+sin(y/40.0+time)+sin((x+y)/100.0)*3.0));\n" +
                        "float c3 = abs(sin(c2+cos(mov1+mov2+c2)+cos(mov2)+sin(x/1000.0)));\n" +
                        " gl_FragColor = vec4(c1,c2,c3,1.0);\n" +
                        "}");

    }

    public static PlasmaShaderProgram getInstance() {
        if (instance == null) {
            instance = new PlasmaShaderProgram();
        }
        return instance;
    }

    @Override
    protected void a(final f pRenderGLState) {
        GLES20.glBindAttribLocation(h, 0, "a_position");
        super.a(pRenderGLState);
        uMvpLocation = a("u_modelViewProjectionMatrix");
        u_time = a("u_time");
        uResLocation = a("u_res");
    }

    @Override
    public void a(final f pRenderGLState, final c pVertexAttributes) {
        GLES20.glDisableVertexAttribArray(3);
        super.a(pRenderGLState, pVertexAttributes);
        GLES20.glUniformMatrix4fv(uMvpLocation, 1, false, pRenderGLState.p(), 0);
        GLES20.glUniform1f(u_time, GameConstants.gameTime);
        // GameConstants.screenWidth and screenHeight must match the surface size in pixels. Otherwise p does
        // not span -1..1 across the screen.
        GLES20.glUniform2f(uResLocation, GameConstants.screenWidth, GameConstants.screenHeight);

    }

    @Override
    public void b(final f pRenderGLState) {
        GLES20.glEnableVertexAttribArray(3);
        super.b(pRenderGLState);
    }
}

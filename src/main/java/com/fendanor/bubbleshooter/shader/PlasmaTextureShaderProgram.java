/*
 * Paints the plasma pattern inside a texture's opaque area: texels with alpha exactly 0 pass
 * through unchanged, and every other texel takes the plasma colour with its own alpha. It reuses
 * BubbleShaderProgram for uniform setup, binding a_textureCoordinates to attribute 3 ahead of the
 * superclass's binding of a_position to 0. getInstance creates the program on its first call;
 * ToggleButton draws with it.
 */
package com.fendanor.bubbleshooter.shader;

import android.opengl.GLES20;

import org.andengine.opengl.util.f;

public class PlasmaTextureShaderProgram extends BubbleShaderProgram {

    private static PlasmaTextureShaderProgram instance;

    private PlasmaTextureShaderProgram() {

        // Here x and y come from the texture coordinates rather than screen pixels, so the pattern
        // follows the sprite: u = 0, 0.5 and 1 give x = -1, 0 and 1 whatever the sprite's size or
        // position on screen.
        super("uniform mat4 u_modelViewProjectionMatrix;\n" +
                        "attribute vec4 a_position;\n" +
                        "attribute vec2 a_textureCoordinates;\n" +
                        "varying vec2 v_textureCoordinates;\n" +
                        "void main() {\n" +
                        "v_textureCoordinates = a_textureCoordinates;\n" +
                        "     gl_Position = u_modelViewProjectionMatrix * a_position;\n" +
                        "}",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                        "precision highp float;\n" +
                        "#else\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "varying mediump vec2 v_textureCoordinates;\n" +
                        "uniform sampler2D u_texture_0;\n" +
                        "uniform float u_time;\n" +
                        "void main() {\n" +

                        "vec4 color = texture2D(u_texture_0, v_textureCoordinates);\n" +
                        "if (color.a == 0.0){" +
                        "gl_FragColor = color;" +
                        "} else {" +
                        "float time = u_time;\n" +
                        "float x = -1.0 + 2.0 *v_textureCoordinates.x;\n" +
                        "float y = -1.0 + 2.0 *v_textureCoordinates.y;\n" +
                        "float mov0 = x+y+cos(sin(time)*2.0)*100.0+sin(x/100.0)*1000.0;\n" +
                        "float mov1 = y / 0.9 + time;\n" +
                        "float mov2 = x / 0.2;\n" +
                        "float c1 = abs(sin(mov1+time)/2.0+mov2/2.0-mov1-mov2+time);\n" +
                        "float c2 = abs(sin(c1+sin(mov0/1000.0+time)+sin(y/40.0+time)+sin((x+y)/100.0)*3.0));\n" +
                        "float c3 = abs(sin(c2+cos(mov1+mov2+c2)+cos(mov2)+sin(x/1000.0)));\n" +
                        " gl_FragColor = vec4(c1,c2,c3,color.a);\n" +
                        "}}\n");
    }

    public static PlasmaTextureShaderProgram getInstance() {
        if (instance == null) {
            instance = new PlasmaTextureShaderProgram();
        }
        return instance;
    }

    @Override
    protected void a(final f pRenderGLState) {

        GLES20.glBindAttribLocation(h, 3, "a_textureCoordinates");
        super.a(pRenderGLState);
    }
}

/*
 * Fills a sprite's texture area with a turning, colour-cycling spiral and fades it out at a circle
 * centred in texture coordinates. It shares BubbleShaderProgram's uniform setup and binds
 * a_textureCoordinates to attribute 3 before that setup runs. getInstance builds the program on
 * first use and returns the same object afterwards.
 */
package com.fendanor.bubbleshooter.shader;

import android.opengl.GLES20;

import org.andengine.opengl.util.f;

public class SpiralShaderProgram extends BubbleShaderProgram {

    // animated colour spiral clipped to a circle

    private static SpiralShaderProgram instance;

    private SpiralShaderProgram() {

        // p is the offset from the texture centre, so d runs from 0 at the centre to about 0.71 in
        // a corner; smoothstep gives full alpha up to d = 0.48, none from 0.50 on, and 0.5 at d =
        // 0.49. The angle is shifted by the log and cosine of the scaled distance and by u_time,
        // then wrapped into 0..π/3 before hsb2rgb turns it into a colour whose brightness factor
        // also varies with u_time.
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
                        "#define PI 3.1415926535\n" +
                        "vec3 hsb2rgb( in vec3 c ){\n" +
                        "vec3 rgb = clamp(abs(mod(c.x*6.0+vec3(0.0,4.0,2.0), 6.0)-3.0)-1.0, 0.0, 1.0 );\n" +
                        "rgb = rgb*rgb*(3.0+(cos(2.0*u_time)+sin(u_time*10.0 + 0.12))*rgb);\n" +
                        "return c.z * mix( vec3(1.0), rgb, c.y);\n" +
                        "}\n" +
                        "void main() {\n" +
                        "float alpha = texture2D(u_texture_0, v_textureCoordinates).a;\n" +
                        "vec2 p = v_textureCoordinates-0.5;\n" +
                        "float ang = atan(p.y,p.x);\n" +
                        "float dist = length((8.0 + sin(u_time)) *p);\n" +
                        "ang += log(dist)+u_time; //spiral and animation\n" +
                        "ang += cos(dist);\n" +
                        "ang = mod(ang, PI/3.0);\n" +
                        "vec3 col = hsb2rgb(vec3(ang, 1.0, 1.0));\n" +
                        "float d = sqrt(dot(p, p));\n" +
                        "float al = smoothstep(0.49+0.01, 0.49-0.01, d);\n" +
                        "gl_FragColor = vec4(col, al);\n" +
                        "}");
    }

    public static SpiralShaderProgram getInstance() {
        if (instance == null) {
            instance = new SpiralShaderProgram();
        }
        return instance;
    }

    @Override
    protected void a(final f pRenderGLState) {

        GLES20.glBindAttribLocation(h, 3, "a_textureCoordinates");
        super.a(pRenderGLState);
    }
}

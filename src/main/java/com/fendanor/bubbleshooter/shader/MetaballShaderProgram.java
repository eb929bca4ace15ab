/*
 * Draws an animated metaball effect: the vertex shader only transforms a_position, and the
 * fragment shader colours each pixel from three moving centres. getInstance builds the program on
 * its first call and returns the same object afterwards. a(f) binds a_position to 0 and stores the
 * locations for the matrix, u_time and u_res. a(f, c) turns off attribute array 3, then uploads
 * the matrix from pRenderGLState.p(), GameConstants.gameTime and the screen size; b turns array 3
 * back on.
 */
package com.fendanor.bubbleshooter.shader;

import android.opengl.GLES20;

import com.fendanor.bubbleshooter.GameConstants;

import org.andengine.opengl.b.g;
import org.andengine.opengl.d.a.c;
import org.andengine.opengl.util.f;

public class MetaballShaderProgram extends g {
     private static MetaballShaderProgram instance;

    private int uResLocation = -1;
    public int u_time = -1;
    private int uMvpLocation = -1;

    private MetaballShaderProgram() {

        // With u_res set to the surface size, p puts the surface centre at 0 with x running from
        // -1 to 1; y uses the same divisor, so on a 480 × 800 surface the top edge sits at y =
        // 800/480 ≈ 1.67. mb is 0.04 over the squared distance, so a pixel 0.2 from a centre gets
        // 1; each channel is scaled by its distance to its own centre, and all three by the sum of
        // the mb values raised to 1.75.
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

                        "float mb(vec2 p1, vec2 p0) { return (0.04)/(pow(p1.x-p0.x,2.)+pow(p1.y-p0.y,2.)); }\n" +

                        "void main() {\n" +
                        "vec2 mbr,mbg,mbb;\n" +
                        "vec2 p = (2.0*gl_FragCoord.xy-u_res.xy)/u_res.x;\n" +
                        "vec2 o = vec2(pow(p.x,2.),pow(p.y,2.));\n" +
                        "vec3 col = vec3(pow(2.*abs(o.x+o.y)+abs(o.x-o.y),5.));\n" +
                        "col = max(col,1.);\n" +
                        "float t=u_time;\n" +
                        "float t2=t*2.0,t3=t*3.0,s2=sin(t2),s3=sin(t3),s4=sin(t*4.0),c2=cos(t2),c3=cos(t3); // Let me extend this line a little more with an useless comment :-)\n" +
                        "mbr = mbg = mbb = vec2(0.);\n" +
                        "mbr += vec2(0.10*s4+0.40*c3,0.40*s2 +0.20*c3);\n" +
                        "mbg += vec2(0.15*s3+0.30*c2,0.10*-s4+0.30*c3);\n" +
                        "mbb += vec2(0.10*s3+0.50*c3,0.10*-s4+0.50*c2);\n" +
                        "col.r *= length(mbr.xy-p.xy);\n" +
                        "col.g *= length(mbg.xy-p.xy);\n" +
                        "col.b *= length(mbb.xy-p.xy);\n" +
                        "col   *= pow(mb(mbr,p)+mb(mbg,p)+mb(mbb,p),1.75);\n" +
                        " gl_FragColor = vec4(col,1.);\n" +
                        "}");

    }

    public static MetaballShaderProgram getInstance() {
        if (instance == null) {
            instance = new MetaballShaderProgram();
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
        GLES20.glUniform2f(uResLocation, GameConstants.screenWidth, GameConstants.screenHeight);

    }

    @Override
    public void b(final f pRenderGLState) {
        GLES20.glEnableVertexAttribArray(3);
        super.b(pRenderGLState);
    }
}

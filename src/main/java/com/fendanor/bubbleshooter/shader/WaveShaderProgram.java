/*
 * Draws geometry with a fragment shader whose output colour is computed from texture coordinates
 * and time, not from the texture: three sine bands, one per colour channel, with alpha stepping by
 * band strength and fading as time grows. The single instance is made on the first getInstance
 * call. a(f) binds attribute locations and stores what a(name) returns for each uniform; a(f, c)
 * sends the matrix, texture unit 0 and the static time on every draw, with vertex array 1 turned
 * off until b(f) re-enables it.
 */
package com.fendanor.bubbleshooter.shader;

import android.opengl.GLES20;

import org.andengine.opengl.b.g;
import org.andengine.opengl.d.a.c;
import org.andengine.opengl.util.f;

public class WaveShaderProgram extends g {

	private static WaveShaderProgram sInstance;

	/**
	 * Shared by every draw and sent as u_time; the shader moves the bands with slide = 1 - time
	 * and lowers alpha once time passes 0.5.
	 */
	public static float time = 0f;

	/**
	 * The location fields stay -1 until a(f) runs; GLES ignores glUniform calls at location -1.
	 */
	public int mTimeLocation = -1;
	// Uniform locations.
	private int mMVPMatrixLocation = -1;
	private int mTextureLocation = -1;

	@Override
	protected void a(final f pRenderGLState) {
		// Attribute names are bound to locations 0 and 3 before super.a runs; GLES applies such
		// bindings only when a program is next linked.
		GLES20.glBindAttribLocation(this.h, 0, "a_position");
		GLES20.glBindAttribLocation(this.h, 3, "a_textureCoordinates");
		super.a(pRenderGLState);
		this.mMVPMatrixLocation = this.a("u_modelViewProjectionMatrix");
		this.mTextureLocation = this.a("u_texture_0");
		this.mTimeLocation = this.a("u_time");
	}

	private WaveShaderProgram() {
		// Worked example: at tex = (0.25, 0.48) with t = 0.75, slide is 0.25, so the red term is
		// 0.9 - |0 - sin(0)| = 0.9; the maximum therefore exceeds 0.3, alpha becomes 1.0, and the
		// fade gives 1.0 - 0.25 * 1.4 = 0.65.
		super(
				""
						+

						"uniform mat4 u_modelViewProjectionMatrix;\n"
						+ "attribute vec4 a_position;\n"
						+ "attribute vec2 a_textureCoordinates;\n"
						+ "varying vec2 v_textureCoordinates;\n"

						+ "void main() {\n"
						+ "v_textureCoordinates = a_textureCoordinates;\n"
						+ "     gl_Position = u_modelViewProjectionMatrix * a_position;\n"
						+ "}",

				"" + "#ifdef GL_FRAGMENT_PRECISION_HIGH\n"
						+ "precision highp float;\n" + "#else\n"
						+ "precision mediump float;\n" + "#endif\n"
						+ "varying mediump vec2 v_textureCoordinates;\n"
						+ "uniform sampler2D u_texture_0;\n"
						+ "uniform float u_time;\n" + "void main() {\n"
						+ "float alpha = texture2D(u_texture_0, v_textureCoordinates).a;\n"
						+

						"vec2 tex=v_textureCoordinates;\n"
						+

						"float t=u_time;\n" + "float amp = 8.0;\n"
						+ "float freq = 8.0;\n" + "float slide = 1.0 - t;\n"
						+

						"// clean up code ;\n"
						+

						"float RedHpos = 0.9- "
						+ "abs((tex.y/1.6-0.3) * amp - sin((tex.x - slide) * freq));\n"
						+

						"float GreenHpos = 0.9 - "
						+ "abs((tex.y/1.6-0.3) * amp - sin((tex.x - 1.4 - slide * 1.9) * freq));\n"
						+

						"float BlueHpos = 0.9 - "
						+ "abs((tex.y/1.6-0.3) * amp - sin((tex.x - 1.0 - slide * -.5) * freq));\n"
						+

						"gl_FragColor.r = RedHpos;\n"
						+ "gl_FragColor.g = GreenHpos;\n"
						+ "gl_FragColor.b = BlueHpos;\n"
						+ "gl_FragColor.a = 0.0;\n"
						+

						"float maxv = max(max(RedHpos, GreenHpos), BlueHpos);\n"
						+ "if (maxv > 0.3){ \n" + "gl_FragColor.a = 1.0;\n"
						+ "} else if (maxv > 0.2){ \n"
						+ "gl_FragColor.a = 0.4;\n"
						+ "} else if (maxv > 0.1){ \n"
						+ "gl_FragColor.a = 0.2;\n" + "}\n"

						+

						"if (t > 0.5){ \n"
						+ "gl_FragColor.a = gl_FragColor.a - (t-0.5)*1.4;\n"
						+ "}\n"

						+ "}");

	}

	public static WaveShaderProgram getInstance() {
		if (sInstance == null) {
			sInstance = new WaveShaderProgram();
		}
		return sInstance;
	}

	@Override
	public void a(final f pRenderGLState,
			final c pDrawAttributes) {
		// The vertex shader binds only locations 0 and 3, so array 1 stays off while this program
		// draws, and b(f) turns it back on afterward.
		GLES20.glDisableVertexAttribArray(1);
		super.a(pRenderGLState, pDrawAttributes);
		GLES20.glUniformMatrix4fv(this.mMVPMatrixLocation, 1, false,
				pRenderGLState.p(), 0);

		// The sampler u_texture_0 reads from texture unit 0.
		GLES20.glUniform1i(this.mTextureLocation, 0);

		GLES20.glUniform1f(mTimeLocation, time);
	}

	@Override
	public void b(final f pRenderGLState) {
		GLES20.glEnableVertexAttribArray(1);
		super.b(pRenderGLState);
	}
}

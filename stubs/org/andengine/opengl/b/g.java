package org.andengine.opengl.b;

/**
 * Stand-in for the engine's shader program: it keeps its vertex and fragment sources. Nothing draws,
 * so linking, binding and unbinding do nothing, the program id stays 0 and no uniform is found.
 */
public class g {
	/** The program id; 0 because no program is ever created. */
	protected int h;
	private final String vertexShaderSource;
	private final String fragmentShaderSource;

	public g(String pVertexShaderSource, String pFragmentShaderSource) {
		this.vertexShaderSource = pVertexShaderSource;
		this.fragmentShaderSource = pFragmentShaderSource;
	}

	public String getVertexShaderSource() {
		return vertexShaderSource;
	}

	public String getFragmentShaderSource() {
		return fragmentShaderSource;
	}

	/** Links the program: nothing to do. */
	protected void a(org.andengine.opengl.util.f pGLState) {
	}

	/** Binds the program: nothing to do. */
	public void a(org.andengine.opengl.util.f pGLState, org.andengine.opengl.d.a.c pVertexAttributes) {
	}

	/** Unbinds the program: nothing to do. */
	public void b(org.andengine.opengl.util.f pGLState) {
	}

	/** The location of a uniform: -1, no uniform exists. */
	protected int a(String pUniformName) {
		// Here -1; the engine's program throws for a uniform it lacks.
		return -1;
	}
}

package org.andengine.opengl.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's shader program manager: it keeps the programs it is given, each once.
 */
public class e {
	private final List<g> programs = new ArrayList<g>();

	public e() {
	}

	/** Keeps a shader program; one already kept is not added again. */
	public void a(g pShaderProgram) {
		if (!programs.contains(pShaderProgram)) {
			programs.add(pShaderProgram);
		}
	}

	public List<g> getShaderPrograms() {
		return Collections.unmodifiableList(programs);
	}
}

package org.andengine.opengl.c;

/**
 * Stand-in for the engine's texture options (filtering and wrapping of a texture). Nothing is
 * uploaded, so an option is only a named value; the game uses the two instances below.
 */
public class f {
	public static final f f = new f("f");
	public static final f b = new f("b");

	private final String name;

	private f(String pName) {
		this.name = pName;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "TextureOptions." + name;
	}
}

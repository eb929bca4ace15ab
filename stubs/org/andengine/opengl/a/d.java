package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's font manager: it keeps the fonts loaded through it.
 */
public class d {
	private final List<a_2> fonts = new ArrayList<a_2>();

	public d() {
	}

	/** Keeps a loaded font, once. */
	public void addFont(a_2 pFont) {
		if (!fonts.contains(pFont)) {
			fonts.add(pFont);
		}
	}

	public List<a_2> getFonts() {
		return Collections.unmodifiableList(fonts);
	}
}

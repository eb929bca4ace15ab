package org.andengine.a.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's music manager: it keeps the music made for it. Nothing is heard.
 */
public class c {
	private final List<a_2> tracks = new ArrayList<a_2>();

	public c() {
	}

	/** Keeps a music made by the music factory. */
	public void addMusic(a_2 pMusic) {
		tracks.add(pMusic);
	}

	public List<a_2> getTracks() {
		return Collections.unmodifiableList(tracks);
	}
}

package org.andengine.a.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's sound manager: it keeps the sounds made for it. Nothing is heard.
 */
public class c {
	private final List<a_2> sounds = new ArrayList<a_2>();

	public c() {
	}

	/** Keeps a sound made by the sound factory. */
	public void addSound(a_2 pSound) {
		sounds.add(pSound);
	}

	public List<a_2> getSounds() {
		return Collections.unmodifiableList(sounds);
	}
}

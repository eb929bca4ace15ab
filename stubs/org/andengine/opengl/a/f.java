package org.andengine.opengl.a;

/**
 * Stand-in for the engine's font interface: what a text entity needs to measure its text.
 */
public interface f {
	/** The height of one line of text. */
	float getLineHeight();

	/** The width of a text: the width of its longest line. */
	float measureText(CharSequence pText);
}

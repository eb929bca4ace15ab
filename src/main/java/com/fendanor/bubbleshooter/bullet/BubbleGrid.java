/*
 * Maps grid cells to bubbles in a SparseArray keyed by row * 12 + column, so column 5 of row 2 is
 * key 29.
 */
package com.fendanor.bubbleshooter.bullet;

import android.util.SparseArray;

public class BubbleGrid {

	private final SparseArray<Bubble> bubbles = new SparseArray<Bubble>();


	/**
	 * The one-argument forms take that flat key, not a column. A missing key returns null.
	 */
	public Bubble getBubble(int pColumn) {
		return bubbles.get(pColumn);
	}

	public Bubble getBubble(final int pColumn, final int pRow) {
		final int index = pRow * 12 + pColumn;
		return bubbles.get(index);
	}

	public void putBubble(final int pColumn, final int pRow, final Bubble pBubble) {

		if (pBubble == null) {
			throw new IllegalArgumentException("A null value was passed as Bubble parameter.");
		}

		final int index = pRow * 12 + pColumn;
		// The bubble keeps its key in its index. Removal leaves that index as it was.
		pBubble.setIndex(index);
		bubbles.put(index, pBubble);
	}

	public void removeBubble(final int pColumn) {
		bubbles.remove(pColumn);
	}

	public void removeBubble(final int pColumn, final int pRow) {
		final int index = pRow * 12 + pColumn;
		bubbles.remove(index);
	}


}

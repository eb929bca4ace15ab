/*
 * Index arithmetic for a six-direction bubble grid of 12 columns and 11 rows, where a cell's index
 * is y * 12 + x. isShiftedRow sets the row offset from whether cell (11, 0) is occupied, and
 * getNeighbor, areNeighbors and getAdjacentIndices all depend on that parity. getDirection
 * classifies a contact point into a Direction. getNeighborOffset turns a Direction into a position
 * beside the hit bubble, and getNeighbor turns it into an index, with -1 meaning no cell.
 */
package com.fendanor.bubbleshooter.bullet;

import android.graphics.PointF;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class GridNeighbors {

	/**
	 * Index 27 gives x 3 and y 2. If row 2 is unshifted, NW is 14 and NE 15; if it is shifted,
	 * they are 15 and 16. Any index in row 0 yields -1 for every direction.
	 */
	public static final int getNeighbor(final int index, final Direction direction, final BubbleGrid grid) {
		int bulletX = index % 12;
		int bulletY = (index - bulletX) / 12;
		boolean shiftedRow = isShiftedRow(grid, bulletY);

		if (bulletY == 0) {
			return -1;
		}
		switch (direction) {
			case NW:
				if (bulletX == 0 && !shiftedRow) {
					return -1;
				}
				return (bulletY - 1) * 12 + bulletX - (shiftedRow ? 0 : 1);
			case NE:
				return (bulletY - 1) * 12 + bulletX + (shiftedRow ? 1 : 0);
			case E:
				// A shifted row ends at column 10 and an unshifted row at column 11.
				if ((shiftedRow && bulletX == 10) || (!shiftedRow && bulletX == 11)) {
					return -1;
				}
				return bulletY * 12 + bulletX + 1;
			case SE:
				if ((!shiftedRow && bulletX == 11)) {
					return -1;
				}
				// Row 10 is the last row, so nothing lies south of it.
				if (bulletY == 10) {
					return -1;
				}
				return (bulletY + 1) * 12 + bulletX + (shiftedRow ? 1 : 0);
			case SW:
				if (bulletX == 0 && !shiftedRow) {
					return -1;
				}
				if (bulletY == 10) {
					return -1;
				}
				return (bulletY + 1) * 12 + bulletX - (shiftedRow ? 0 : 1);
			case W:
				if (bulletX == 0) {
					return -1;
				}
				return bulletY * 12 + bulletX - 1;
			default:
				throw new IllegalStateException("Unsuppoted type of direction.");
		}
	}

	/**
	 * Moves from impact's p() and q() by 64 horizontally for E and W, or by 32 horizontally and 64
	 * vertically for the diagonals. For example, (100, 200) with NE gives (132, 136).
	 */
	public static final PointF getNeighborOffset(final Direction direction, final Bubble impact) {
		PointF offset = new PointF();
		float x = impact.p();
		float y = impact.q();
		switch (direction) {
			case NW:
				offset.x = x - 32f;
				offset.y = y - 64f;
				break;
			case NE:
				offset.x = x + 32f;
				offset.y = y - 64f;
				break;
			case E:
				offset.x = x + 64f;
				offset.y = y;
				break;
			case SE:
				offset.x = x + 32f;
				offset.y = y + 64f;
				break;
			case SW:
				offset.x = x - 32f;
				offset.y = y + 64f;
				break;
			case W:
				offset.x = x - 64f;
				offset.y = y;
				break;
			default:
				throw new IllegalStateException("Unsuppoted type of direction.");
		}
		return offset;
	}

	/**
	 * Both y values are negated before subtracting the body position, so a positive y difference
	 * selects NE or NW.
	 */
	public static Direction getDirection(com.badlogic.gdx.a.a[] coordinates, Bubble impact) {
		float bulletX = impact.getBody().b().a;
		float bulletY = -impact.getBody().b().b;

		float x = -1f;
		float y = -1f;

		// first coordinate that is non-zero and a number
		for (com.badlogic.gdx.a.a coordinate : coordinates) {
			// Takes the first point with both components nonzero and neither NaN. The -1 sentinel
			// left in x or y means none qualified, so an empty or all-zero array throws.
			if ((Math.abs(coordinate.a) > 0F && Math.abs(coordinate.b) > 0F) && !Float.isNaN(coordinate.a)
					&& !Float.isNaN(coordinate.b)) {
				x = coordinate.a;
				y = -coordinate.b;
				break;
			}
		}

		if (Float.compare(x, -1f) == 0) {
			throw new IllegalStateException("Illegal state of cooridinates [x].");
		}
		if (Float.compare(y, -1f) == 0) {
			throw new IllegalStateException("Illegal state of cooridinates [y].");
		}

		x -= bulletX;
		y -= bulletY;

		// A zero y difference would divide by zero, so x alone decides, and an x of exactly 0
		// gives W.
		if (Float.compare(y, 0F) == 0) {
			if (x > 0f) {
				return Direction.E;
			} else {
				return Direction.W;
			}
		} else {
			// The bounds ±1.73205080757 equal √3: a slope beyond them puts the point within 30° of
			// horizontal, giving E or W. For example, x 1, y 1 gives NE, x -1, y -1 gives SW, x
			// -1, y 1 gives NW, and x 2, y 0.5 (slope 4) gives E.
			float slope = x / y;

			if (slope > 1.73205080757f) {
				if (x > 0) {
					return Direction.E;
				} else {
					return Direction.W;
				}
			} else if (slope >= 0) {
				if (y > 0) {
					return Direction.NE;
				} else {
					return Direction.SW;
				}
			} else if (slope >= -1.73205080757f) {
				if (y > 0) {
					return Direction.NW;
				} else {
					return Direction.SE;
				}
			} else {
				if (x > 0) {
					return Direction.E;
				} else {
					return Direction.W;
				}
			}
		}
	}

	/**
	 * Equal indices give false. For 27 (x 3, y 2) and 14 (x 2, y 1), with row 2 unshifted, leftX
	 * equals rightX + 1 one row up, so the result is true.
	 */
	public static boolean areNeighbors(final int leftIndex, final int rightIndex, final BubbleGrid grid) {
		int leftX = leftIndex % 12;
		int leftY = (leftIndex - leftX) / 12;
		int rightX = rightIndex % 12;
		int rightY = (rightIndex - rightX) / 12;

		// 1. neighbours in the same row
		if (leftY == rightY && (leftX == rightX + 1 || leftX == rightX - 1)) {
			return true;
		}
		// 2. neighbours in adjacent rows
		boolean shiftedRow = isShiftedRow(grid, leftY);
		if (shiftedRow) {
			if ((leftX == rightX || leftX == rightX - 1) && (leftY == rightY + 1 || leftY == rightY - 1)) {
				return true;
			}
		} else {
			if ((leftX == rightX || leftX == rightX + 1) && (leftY == rightY + 1 || leftY == rightY - 1)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * When cell (11, 0) is empty, even rows count as shifted, otherwise odd rows. The cell is read
	 * on every call, so the answer flips if its occupancy changes.
	 */
	public static synchronized final boolean isShiftedRow(final BubbleGrid grid, final int y) {
		if (grid.getBubble(11, 0) == null) {
			return y % 2 == 0;
		} else {
			return y % 2 != 0;
		}
	}

	/**
	 * The row-major scan returns indices in ascending order. It skips empty cells and bubbles
	 * whose e() is false, and the list is empty if none remain.
	 */
	public static LinkedList findOccupiedIndices(final BubbleGrid grid) {
		LinkedList occupiedIndices = new LinkedList();
		for (int y = 0; y < 11; y++) {
			for (int x = 0; x < 12; x++) {
				Bubble bubble = grid.getBubble(x, y);
				if (bubble == null || !bubble.e()) {
					continue;
				}
				occupiedIndices.add(y * 12 + x);
			}
		}
		return occupiedIndices;
	}

	/**
	 * Returns up to six indices in the order NE, NW, W, SE, SW, E, dropping each -1, so a row-0
	 * index gives an empty array.
	 */
	public static int[] getNeighbors(final int index, final BubbleGrid grid) {
		List<Integer> neighbors = new LinkedList<Integer>();
		int neighbor = getNeighbor(index, Direction.NE, grid);
		if (neighbor != -1) {
			neighbors.add(neighbor);
		}
		neighbor = getNeighbor(index, Direction.NW, grid);
		if (neighbor != -1) {
			neighbors.add(neighbor);
		}
		neighbor = getNeighbor(index, Direction.W, grid);
		if (neighbor != -1) {
			neighbors.add(neighbor);
		}
		neighbor = getNeighbor(index, Direction.SE, grid);
		if (neighbor != -1) {
			neighbors.add(neighbor);
		}
		neighbor = getNeighbor(index, Direction.SW, grid);
		if (neighbor != -1) {
			neighbors.add(neighbor);
		}
		neighbor = getNeighbor(index, Direction.E, grid);
		if (neighbor != -1) {
			neighbors.add(neighbor);
		}
		int size = neighbors.size();
		int[] result = new int[size];
		for (int i = 0; i < size; i++) {
			result[i] = neighbors.get(i);
		}
		return result;
	}

	/**
	 * Row 0 is rejected, and no result lies in row 0 because upward steps require y - 1 > 0. The
	 * HashSet keeps each index once.
	 */
	public static AbstractSet getAdjacentIndices(int x, int y, final BubbleGrid grid) {
		if (y == 0) {
			throw new IllegalArgumentException("Coordinates y can't be 0.");
		}
		AbstractSet indices = new HashSet();
		boolean shiftedRow = isShiftedRow(grid, y);
		// add indices on LEFT
		if (x - 1 >= 0) {
			indices.add(y * 12 + x - 1);
			// Diagonals are added on the left for unshifted rows and on the right for shifted
			// rows. For example, x 0, y 2 unshifted gives {25, 12, 36}.
			if (!shiftedRow) {
				if (y - 1 > 0) {
					indices.add((y - 1) * 12 + x - 1);
				}
				if (y + 1 < 11) {
					indices.add((y + 1) * 12 + x - 1);
				}
			}
		}
		// add indices on RIGHT
		if (x + 1 < 12) {
			indices.add(y * 12 + x + 1);
			if (shiftedRow) {
				if (y - 1 > 0) {
					indices.add((y - 1) * 12 + x + 1);
				}
				if (y + 1 < 11) {
					indices.add((y + 1) * 12 + x + 1);
				}
			}
		}

		// add indices on TOP
		if (y - 1 > 0) {
			indices.add((y - 1) * 12 + x);
		}

		// add indices on BOTTOM
		if (y + 1 < 11) {
			indices.add((y + 1) * 12 + x);
		}
		return indices;
	}

}

/*
 * Six neighbor directions: four diagonals plus W and E, with no N or S.
 */
package com.fendanor.bubbleshooter.bullet;

public enum Direction {

    NW,
    NE,
    SE,
    SW,
    W,
    E;
}

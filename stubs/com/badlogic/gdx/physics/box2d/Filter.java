package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's collision Filter: category bits {@code a} and mask bits {@code b}. Two
 * fixtures collide when each one's mask has a bit of the other's category.
 */
public class Filter {
	public short a = 0x0001;
	public short b = (short) 0xFFFF;
}

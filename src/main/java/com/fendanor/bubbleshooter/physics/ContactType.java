/*
 * Gives each physics body a role. isBoundary is true only for Wall and Floor, and false for null.
 */
package com.fendanor.bubbleshooter.physics;

public enum ContactType {
	UnKnow,
	Bubble,
	Bullet,
	FlyingBubble,
	FlyingBomb,
	FlyingThunderbolt,
	Wall,
	Floor;

	public static boolean isBoundary(ContactType type){
		return Wall.equals(type) || Floor.equals(type);
	}
}

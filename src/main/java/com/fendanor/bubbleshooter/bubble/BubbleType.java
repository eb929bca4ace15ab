/*
 * Kind reported by getType; each shown bubble subclass returns a fixed value.
 */
package com.fendanor.bubbleshooter.bubble;

public enum BubbleType {
	BUBBLE,
	BOMB,
	THUNDERBOLT;
}

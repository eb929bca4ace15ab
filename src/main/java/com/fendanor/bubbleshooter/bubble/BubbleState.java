/*
 * States a bubble moves through; AbstractBubble starts each instance in NONE.
 */
package com.fendanor.bubbleshooter.bubble;

public enum BubbleState {
	NONE,
	TO_CONNECT,
	CONNECTED,
	NOT_CONNECTED,
	TO_DESTROY,
	TO_DESTROY_AFTER_CONNECTING,
	FLYING,
	BULLET
}

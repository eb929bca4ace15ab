package org.andengine.a.c;

/**
 * Stand-in for the engine's sound manager. Nothing is heard.
 */
public class c {
}

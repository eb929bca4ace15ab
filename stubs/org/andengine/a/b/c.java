package org.andengine.a.b;

/**
 * Stand-in for the engine's music manager. Nothing is heard.
 */
public class c {
}

package com.badlogic.gdx.physics.box2d.a;

/**
 * Stand-in for Box2D's DistanceJointDef: bodies {@code b} (A) and {@code c} (B), spring frequency
 * {@code h} (Hz) and damping ratio {@code i}. The length is 1 metre and the anchors are the
 * bodies' origins unless set.
 */
public class b {
	public com.badlogic.gdx.physics.box2d.Body b;
	public com.badlogic.gdx.physics.box2d.Body c;
	public float h;
	public float i;
	public float length = 1;
	public final com.badlogic.gdx.a.a localAnchorA = new com.badlogic.gdx.a.a();
	public final com.badlogic.gdx.a.a localAnchorB = new com.badlogic.gdx.a.a();
	public boolean collideConnected;
}

package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's RayCastCallback: called for each fixture the ray hits, with the hit point
 * and normal (metres) and the fraction along the ray. The return value clips the ray: 0 ends the
 * cast, the fraction keeps the closest hit, 1 goes on, -1 ignores the fixture.
 */
public interface q {
	float a(Fixture pFixture, com.badlogic.gdx.a.a pPoint, com.badlogic.gdx.a.a pNormal, float pFraction);
}

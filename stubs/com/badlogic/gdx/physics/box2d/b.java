package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for Box2D's BodyType: static, kinematic or dynamic, each tied to its JBox2D type.
 */
public enum b {
	StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
	KinematicBody(org.jbox2d.dynamics.BodyType.KINEMATIC),
	DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

	private final org.jbox2d.dynamics.BodyType jbox2dType;

	b(org.jbox2d.dynamics.BodyType pJBox2DType) {
		this.jbox2dType = pJBox2DType;
	}

	public org.jbox2d.dynamics.BodyType getJBox2DType() {
		return jbox2dType;
	}

	public static b fromJBox2D(org.jbox2d.dynamics.BodyType pType) {
		for (b type : values()) {
			if (type.jbox2dType == pType) {
				return type;
			}
		}
		throw new IllegalArgumentException("Unknown body type " + pType);
	}
}

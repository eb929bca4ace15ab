package com.badlogic.gdx.a;

/**
 * Stand-in for the physics library's Vector2: a mutable 2D vector with fields {@code a} (x) and
 * {@code b} (y). Two vectors are equal when their coordinates are.
 */
public class a {
	public float a;
	public float b;

	public a() {
	}

	public a(float pX, float pY) {
		this.a = pX;
		this.b = pY;
	}

	/** Sets both coordinates; returns this vector. */
	public a a(float pX, float pY) {
		this.a = pX;
		this.b = pY;
		return this;
	}

	/** Copies the coordinates of another vector; returns this vector. */
	public a a(a pVector) {
		this.a = pVector.a;
		this.b = pVector.b;
		return this;
	}

	/** Scales this vector in place; returns this vector. */
	public a a(float pScalar) {
		this.a *= pScalar;
		this.b *= pScalar;
		return this;
	}

	@Override
	public boolean equals(Object pOther) {
		if (this == pOther) {
			return true;
		}
		if (!(pOther instanceof a)) {
			return false;
		}
		a other = (a) pOther;
		// Compared with ==, so 0 equals -0 and NaN never equals NaN; libGDX's Vector2 compares the
		// float bits, where the reverse holds.
		return a == other.a && b == other.b;
	}

	@Override
	public int hashCode() {
		// Adding 0 turns -0 into 0, which equals() treats as the same value.
		return 31 * Float.floatToIntBits(a + 0.0f) + Float.floatToIntBits(b + 0.0f);
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + ")";
	}
}

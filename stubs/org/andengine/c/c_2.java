package org.andengine.c;

/**
 * Stand-in for the engine's entity interface (a node of the scene graph).
 */
public interface c_2 {
	float p();

	float q();

	void e(float pX);

	void f(float pY);

	void b(float pX, float pY);

	void b(c_2 pEntity);

	boolean c(c_2 pEntity);

	boolean t();

	boolean k();

	void D();

	void v();

	void b(boolean pVisible);

	boolean d_();

	float l();

	float a_();

	c_2 getParent();

	void setParent(c_2 pParent);

	void onUpdate(float pSecondsElapsed);
}

package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the engine's entity: position, size, scale, rotation, colour, visibility, children,
 * update handlers and entity modifiers. Nothing is drawn; an update runs the handlers, the
 * modifiers and then the children.
 */
public class a_2 implements c_2 {
	protected float p;
	protected float q;
	protected float width;
	protected float height;
	private c_2 parent;
	private final List<c_2> children = new ArrayList<c_2>();
	private final List<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
	private final List<org.andengine.f.h.e> modifiers = new ArrayList<org.andengine.f.h.e>();
	private boolean visible = true;
	private boolean ignoreUpdate;
	private boolean disposed;
	private boolean cullingEnabled;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private int zIndex;
	private Object userData;
	private final org.andengine.f.d.a color = new org.andengine.f.d.a(1, 1, 1, 1);
	private org.andengine.opengl.b.g shaderProgram;
	private int blendSource;
	private int blendDestination;

	public a_2() {
		this(0, 0);
	}

	public a_2(float pX, float pY) {
		this.p = pX;
		this.q = pY;
	}

	// position and size

	public float p() {
		return p;
	}

	public float q() {
		return q;
	}

	public void e(float pX) {
		this.p = pX;
	}

	public void f(float pY) {
		this.q = pY;
	}

	public void b(float pX, float pY) {
		this.p = pX;
		this.q = pY;
	}

	public float l() {
		return width;
	}

	public float a_() {
		return height;
	}

	public float u() {
		return width * scaleX;
	}

	public float b_() {
		return height * scaleY;
	}

	/** The x of this entity in its scene, adding up the positions of its parents. */
	public float getSceneX() {
		// Adds up parent positions only, ignoring parent scale and rotation, which AndEngine's
		// local-to-scene conversion applies.
		return parent instanceof a_2 ? ((a_2) parent).getSceneX() + p : p;
	}

	public float getSceneY() {
		return parent instanceof a_2 ? ((a_2) parent).getSceneY() + q : q;
	}

	// scale, rotation, alpha, colour, z-index

	public void h(float pScale) {
		c(pScale, pScale);
	}

	public void c(float pScaleX, float pScaleY) {
		this.scaleX = pScaleX;
		this.scaleY = pScaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void g(float pRotation) {
		this.rotation = pRotation;
	}

	public float r() {
		return rotation;
	}

	public void b(float pAlpha) {
		color.setAlpha(pAlpha);
	}

	public float getAlpha() {
		return color.getAlpha();
	}

	public void a(org.andengine.f.d.a pColor) {
		color.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void a(float pRed, float pGreen, float pBlue) {
		color.set(pRed, pGreen, pBlue, color.getAlpha());
	}

	public void a(float pRed, float pGreen, float pBlue, float pAlpha) {
		color.set(pRed, pGreen, pBlue, pAlpha);
	}

	public org.andengine.f.d.a getEntityColor() {
		return color;
	}

	public int o() {
		return zIndex;
	}

	public void c(int pZIndex) {
		this.zIndex = pZIndex;
	}

	/** Sorts the children by z-index, keeping the order of equal ones. */
	public void e_() {
		Collections.sort(children, (left, right) -> Integer.compare(
				left instanceof a_2 ? ((a_2) left).o() : 0, right instanceof a_2 ? ((a_2) right).o() : 0));
	}

	public void a(int pBlendSource, int pBlendDestination) {
		this.blendSource = pBlendSource;
		this.blendDestination = pBlendDestination;
	}

	public void a(org.andengine.opengl.b.g pShaderProgram) {
		this.shaderProgram = pShaderProgram;
	}

	public org.andengine.opengl.b.g getShaderProgram() {
		return shaderProgram;
	}

	// flags

	public void b(boolean pVisible) {
		this.visible = pVisible;
	}

	public boolean d_() {
		return visible;
	}

	public void d(boolean pIgnoreUpdate) {
		this.ignoreUpdate = pIgnoreUpdate;
	}

	public void c(boolean pCullingEnabled) {
		this.cullingEnabled = pCullingEnabled;
	}

	public void a(Object pUserData) {
		this.userData = pUserData;
	}

	public Object C() {
		return userData;
	}

	/** Resets the entity for reuse: visible, updated, unscaled, unrotated and without modifiers. */
	public void v() {
		// AndEngine's reset also sets the colour back to white, turns culling off, resets the
		// modifiers and keeps them, and resets the children; this stub leaves colour, culling and
		// children alone and removes every modifier.
		visible = true;
		ignoreUpdate = false;
		scaleX = 1;
		scaleY = 1;
		rotation = 0;
		modifiers.clear();
	}

	public void D() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	// tree

	public c_2 getParent() {
		return parent;
	}

	public void setParent(c_2 pParent) {
		this.parent = pParent;
	}

	public boolean k() {
		return parent != null;
	}

	/** Attaches a child; an entity that still has a parent is moved here from it. */
	public void b(c_2 pEntity) {
		// AndEngine throws when the child already has a parent; this stub detaches it from that
		// parent instead.
		if (pEntity.getParent() != null) {
			pEntity.getParent().c(pEntity);
		}
		children.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean c(c_2 pEntity) {
		boolean removed = children.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	public boolean t() {
		return parent != null && parent.c(this);
	}

	public List<c_2> getChildren() {
		return Collections.unmodifiableList(children);
	}

	// update handlers and modifiers

	public void a(org.andengine.b.b.d pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public boolean b(org.andengine.b.b.d pUpdateHandler) {
		return updateHandlers.remove(pUpdateHandler);
	}

	public List<org.andengine.b.b.d> getUpdateHandlers() {
		return Collections.unmodifiableList(updateHandlers);
	}

	public void a(org.andengine.f.h.e pModifier) {
		// A modifier already registered is ignored here, where AndEngine's list takes it again.
		if (!modifiers.contains(pModifier)) {
			modifiers.add(pModifier);
		}
	}

	public List<org.andengine.f.h.e> getModifiers() {
		return Collections.unmodifiableList(modifiers);
	}

	public final void onUpdate(float pSecondsElapsed) {
		if (!ignoreUpdate) {
			a(pSecondsElapsed);
		}
	}

	/** The managed update: update handlers, then modifiers, then children. */
	protected void a(float pSecondsElapsed) {
		// Handlers run before modifiers in this stub; AndEngine updates the entity modifiers
		// first, then the update handlers.
		for (org.andengine.b.b.d handler : new ArrayList<org.andengine.b.b.d>(updateHandlers)) {
			if (updateHandlers.contains(handler)) {
				handler.a_(pSecondsElapsed);
			}
		}
		for (org.andengine.f.h.e modifier : new ArrayList<org.andengine.f.h.e>(modifiers)) {
			if (!modifiers.contains(modifier)) {
				continue;
			}
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.d() && modifier.isAutoUnregister()) {
				modifiers.remove(modifier);
			}
		}
		for (c_2 child : new ArrayList<c_2>(children)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}

package org.andengine.c.d.b.a;

/**
 * Stand-in for the engine's menu animator: stacks the menu items, centred in the camera, with a
 * spacing between them.
 */
public class a {
	private final float spacing;

	public a(float pSpacing, org.andengine.f.h.a.d pEaseFunction) {
		this.spacing = pSpacing;
	}

	public void layout(java.util.List<org.andengine.c.d.b.b.a> pItems, org.andengine.b.a.a_2 pCamera) {
		float totalHeight = -spacing;
		for (org.andengine.c.d.b.b.a item : pItems) {
			totalHeight += ((org.andengine.c.a_2) item).a_() + spacing;
		}
		float y = pCamera.getCenterY() - totalHeight / 2;
		for (org.andengine.c.d.b.b.a item : pItems) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) item;
			entity.b(pCamera.getCenterX() - entity.l() / 2, y);
			y += entity.a_() + spacing;
		}
	}
}

/*
 * TextButton placed at 0,0 that keeps the index given at construction and returns it from a. It
 * fills the interface a with empty b and c.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.manager.SoundManager;

import org.andengine.c.d.b.b.a;

public class IndexedTextButton extends TextButton
		implements a {
	private final int index;

	public IndexedTextButton(int index, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			String pTitle, org.andengine.opengl.a.f pFont, SoundManager soundManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager, pTitle, pFont, soundManager);
		this.index = index;
	}

	public int a() {
		return index;
	}

	@Override
	public void b() {

	}

	@Override
	public void c() {

	}
}

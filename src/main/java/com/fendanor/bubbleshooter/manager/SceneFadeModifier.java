/*
 * Runs the inherited hook, then makes the owning SceneManager show whatever scene type its
 * pendingSceneType field holds at that moment.
 */
package com.fendanor.bubbleshooter.manager;

import org.andengine.c.c_2;

class SceneFadeModifier extends org.andengine.c.a.a 
{
	final SceneManager sceneManager;

	SceneFadeModifier(SceneManager sceneManager, final float pDuration, final float pFromValue, final float pToValue)
	{
		super(pDuration, pFromValue, pToValue);
		this.sceneManager = sceneManager;
	}
	
	// Shows the pending scene once the fade has finished
	@Override
	protected void a(final c_2 pEntity)
	{
		super.a(pEntity);

		sceneManager.showScene(sceneManager.pendingSceneType);
	}
}

/*
 * Shows the in-game pause menu: text buttons to resume, retry, rate the app or go to the main
 * menu, plus a SettingsScene with the sound and music toggles. Every button reports its clicks to
 * this class. The class picks the action from the button's index rather than its position, so the
 * optional rate entry can sit between retry and menu without shifting the others.
 */
package com.fendanor.bubbleshooter.menu2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.entity.ButtonActionListener;
import com.fendanor.bubbleshooter.entity.IndexedTextButton;
import com.fendanor.bubbleshooter.manager.SceneManager;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.scene.SceneType;
import com.fendanor.bubbleshooter.shader.ButtonType;
import com.fendanor.bubbleshooter.shader.FontId;

import org.andengine.c.d.b.a_2;
import org.andengine.opengl.a.f;

public class PauseMenu extends a_2 implements ButtonActionListener {

	/**
	 * SettingsScene's constructor calls back into this menu with its two toggle buttons, so it is
	 * built only after super(camera) has run.
	 */
	private final SettingsScene settings;
	
	public PauseMenu(org.andengine.b.a.a_2 camera) {
		super(camera);
		
		this.f(true);
		
		this.a(new org.andengine.c.d.b.a.a(10f, org.andengine.f.h.a.b.a()));

		settings = new SettingsScene(this); 
		addMenuItem(1, BubbleShooterActivity.instance.getString(R.string.RESUME));
		addMenuItem(2, BubbleShooterActivity.instance.getString(R.string.RETRY));
		// Rate shows only once launchCount exceeds 2. It takes index 4, so index 3 still means the
		// main menu either way.
		if(GameConstants.launchCount > 2){
			addMenuItem(4, BubbleShooterActivity.instance.getString(R.string.RATE));
		}
		addMenuItem(3, BubbleShooterActivity.instance.getString(R.string.MENU));
		
		this.b(settings);
		c();
	}

	/**
	 * The index given here is what the click handler switches on later.
	 */
	private void addMenuItem(int index, String text) {
		f font = TextureManager.getInstance().getFont(FontId.MENU_FONT);
	
		org.andengine.opengl.c.c.b buttonTextureRegion = TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_MENU);
		IndexedTextButton button = new IndexedTextButton(index, buttonTextureRegion, TextureManager.vertexBufferObjectManager,  text, font, SoundManager.getInstance());
		button.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		button.setClickListener(this);
		this.a(button);
	}
	
	private void rateApp(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market URI names this app's own package. If nothing handles it, the catch below
		// leaves the menu as it was.
		intent.setData(Uri.parse("market://details?id=" + BubbleShooterActivity.instance.getPackageName()));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}else{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		try{
			BubbleShooterActivity.instance.startActivity(intent);
		}catch(ActivityNotFoundException e){
			//silently fail - market not installed
		}
	}
	
	@Override
	public void a(org.andengine.c.f.a_2 pMenuItem,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		int index = ((IndexedTextButton)pMenuItem).a();
		
		switch(index){
		case 1:
			SceneManager.getInstance().transitionTo(SceneType.GAME);
			break;
		// The game scene is reset before the transition, so it is already reset when shown.
		case 2:
			SceneManager.getInstance().resetGameScene();
			SceneManager.getInstance().transitionTo(SceneType.GAME);
			break;
		case 3:
			SceneManager.getInstance().transitionTo(SceneType.MENU);
			break;
		case 4:
			rateApp();
			break;
		}
	}

}

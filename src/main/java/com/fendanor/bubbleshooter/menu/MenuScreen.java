/*
 * Hosts the main menu: the constructor builds a MenuScene with this screen as host and passes it
 * to b, and g_ pauses game music, clears suspended music and starts menu music.
 */
package com.fendanor.bubbleshooter.menu;

import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.scene.TimedScene;
import com.fendanor.bubbleshooter.sound.MusicScene;

public class MenuScreen extends TimedScene {

	private final MenuScene menu;

	public MenuScreen() {
		this.menu = new MenuScene(this);
		this.b(this.menu);
	}

	@Override
	public void g_() {
		super.g_();
		SoundManager.getInstance().pauseMusic(MusicScene.GAME);
		SoundManager.getInstance().clearSuspendedMusic();
		SoundManager.getInstance().playMusic(MusicScene.MENU);
	}
}

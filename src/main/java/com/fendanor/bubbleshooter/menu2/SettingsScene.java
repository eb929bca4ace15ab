/*
 * Places a sound toggle and a music toggle at the top right of the pause menu and keeps them in
 * step with the stored settings. Both toggles share one SettingsToggleListener and are also passed
 * to the owning PauseMenu. Each run of the overridden a reloads their states from PreferenceStore,
 * so what the listener saves is what they show.
 */
package com.fendanor.bubbleshooter.menu2;

import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.entity.PointEmitter;
import com.fendanor.bubbleshooter.entity.ToggleButton;
import com.fendanor.bubbleshooter.entity.ToggleListener;
import com.fendanor.bubbleshooter.entity.ToggleState;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.shader.ButtonType;

import org.andengine.c.a_2;
import org.andengine.opengl.c.c.f;

public class SettingsScene extends a_2{

	private final PauseMenu pauseMenu;
	/**
	 * Package-private so SettingsToggleListener can tell which toggle fired by comparing with
	 * these fields.
	 */
	final ToggleButton musicButton;
	final ToggleButton soundButton;
	
	public SettingsScene(PauseMenu pauseMenu) {
		super();
		this.pauseMenu = pauseMenu;
		this.b(new PointEmitter());
		f soundTextureRegion = (f) TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_SOUND);
		float buttonWidth = soundTextureRegion.b();
		
		// The sound toggle goes at the right edge of the camera, which is centred on an 800-wide
		// area, 3 units in. For example, gameWidth 1000 and width 64 give (1000+800)/2 - 64 - 3 = 833.
		float soundButtonX = (GameConstants.gameWidth + 800.0F/*width*/ ) / 2.0F - buttonWidth - 3;
		
		float buttonY = 3;
		
		soundButton = new ToggleButton(soundButtonX, buttonY, soundTextureRegion, TextureManager.vertexBufferObjectManager, SoundManager.getInstance());
		
		f musicTextureRegion = (f) TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_MUSIC);
		// Music sits one button width plus 3 to the left of sound, using the sound region's width.
		// With the 833 and 64 example above, it lands at 766.
		musicButton = new ToggleButton(soundButtonX - buttonWidth - 3, buttonY, musicTextureRegion, TextureManager.vertexBufferObjectManager, SoundManager.getInstance());
		
		// Both calls need the final button fields set above.
		addButtons();
		registerListeners();
	}

	private void registerListeners() {
		ToggleListener listener = new SettingsToggleListener(this);
		soundButton.setListener(listener);
		musicButton.setListener(listener);
		
		this.pauseMenu.g(true);
		this.pauseMenu.h(true);
		this.pauseMenu.a(soundButton);
		this.pauseMenu.a(musicButton);
	}

	private void addButtons()
    {
        this.b(soundButton);
        this.b(musicButton);        
    }
	
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// States come from PreferenceStore, not from the buttons, so a value saved anywhere shows
		// up on the next run.
		ToggleState state = PreferenceStore.getInstance().isEnabled(SettingKey.MUSIC) ? ToggleState.ON : ToggleState.OFF;
		this.musicButton.setState(state);
		state = PreferenceStore.getInstance().isEnabled(SettingKey.SOUND) ? ToggleState.ON : ToggleState.OFF;
		this.soundButton.setState(state);
	}
}

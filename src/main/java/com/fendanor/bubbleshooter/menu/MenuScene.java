/*
 * Builds the main menu for a MenuScreen host: a point emitter, four text buttons stacked around
 * the vertical center, and sound and music toggles in the top-right corner. The constructor
 * attaches the children first, then wires one shared click listener and one shared toggle listener
 * and registers each control with the host. The toggles start from the SOUND and MUSIC settings in
 * PreferenceStore and are set from them again on every update, so the store holds their state.
 */
package com.fendanor.bubbleshooter.menu;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.entity.PointEmitter;
import com.fendanor.bubbleshooter.entity.TextButton;
import com.fendanor.bubbleshooter.entity.ToggleButton;
import com.fendanor.bubbleshooter.entity.ToggleState;
import com.fendanor.bubbleshooter.dialog.AboutDialogFragment;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.ButtonType;
import com.fendanor.bubbleshooter.shader.FontId;

import org.andengine.c.a_2;

public class MenuScene extends a_2 {

	private final MenuScreen host;
	/**
	 * Package-private so MenuClickListener and MenuToggleListener can match the clicked control
	 * with equals.
	 */
	final TextButton playButton;
	final TextButton scoreButton;
	final TextButton aboutButton;
	final TextButton exitButton;
	final ToggleButton soundToggle;
	final ToggleButton musicToggle;

	public MenuScene(final MenuScreen host) {
		this.host = host;
		final PointEmitter pointEmitter = new PointEmitter();
		this.b(pointEmitter);
		final org.andengine.opengl.c.c.b buttonRegion = TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_MENU);
		final float buttonWidth = buttonRegion.b();
		final float buttonHeight = buttonRegion.c();
		// Centers the buttons on an 800-wide layout; a 300-wide region gives buttonX 250.
		final float buttonX = 400 - buttonWidth / 2;
		final float centerY = GameConstants.halfGameHeight;
		final org.andengine.opengl.a.f font = TextureManager.getInstance().getFont(FontId.MENU_FONT);
		// Buttons stack around centerY with 10 px gaps. With button height 100 and centerY 640,
		// they sit at play 425, score 535, about 645 and exit 755.
		this.playButton = new TextButton(buttonX, centerY - 5 - 10 - (2 * buttonHeight), buttonRegion, TextureManager.vertexBufferObjectManager, BubbleShooterActivity.instance.getString(R.string.PLAY), font, SoundManager.getInstance());
		this.scoreButton = new TextButton(buttonX, centerY - 5 - buttonHeight, buttonRegion, TextureManager.vertexBufferObjectManager, BubbleShooterActivity.instance.getString(R.string.SCORE), font, SoundManager.getInstance());
		this.aboutButton = new TextButton(buttonX, centerY + 5, buttonRegion, TextureManager.vertexBufferObjectManager, BubbleShooterActivity.instance.getString(R.string.ABOUT), font, SoundManager.getInstance());
		this.exitButton = new TextButton(buttonX, centerY + 5 + buttonHeight + 10, buttonRegion, TextureManager.vertexBufferObjectManager, BubbleShooterActivity.instance.getString(R.string.EXIT), font, SoundManager.getInstance());
		// The cast throws ClassCastException unless the region for BUTTON_SOUND is an
		// org.andengine.opengl.c.c.f; the music region is cast the same way.
		final org.andengine.opengl.c.c.f soundToggleRegion = (org.andengine.opengl.c.c.f) TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_SOUND);
		final float toggleWidth = soundToggleRegion.b();
		this.soundToggle = new ToggleButton(800 - toggleWidth - 3, 3, soundToggleRegion, TextureManager.vertexBufferObjectManager, SoundManager.getInstance());
		this.soundToggle.setState(PreferenceStore.getInstance().isEnabled(SettingKey.SOUND) ? ToggleState.ON : ToggleState.OFF);
		final org.andengine.opengl.c.c.f musicToggleRegion = (org.andengine.opengl.c.c.f) TextureManager.getInstance().getButtonRegion(ButtonType.BUTTON_MUSIC);
		// The music toggle reuses the sound toggle's width and sits left of it with a 3 px gap;
		// with toggleWidth 80 the sound toggle is at x 717 and the music toggle at 634.
		this.musicToggle = new ToggleButton(800 - toggleWidth - toggleWidth - 3 - 3, 3, musicToggleRegion, TextureManager.vertexBufferObjectManager, SoundManager.getInstance());
		this.musicToggle.setState(PreferenceStore.getInstance().isEnabled(SettingKey.MUSIC) ? ToggleState.ON : ToggleState.OFF);
		this.attachChildren();
		this.attachListeners();
	}

	private void attachListeners() {
		// attach Button listeners.
		final MenuClickListener listener = new MenuClickListener(this);
		this.aboutButton.setClickListener(listener);
		this.playButton.setClickListener(listener);
		this.scoreButton.setClickListener(listener);
		this.exitButton.setClickListener(listener);
		// attach Menu Toggle listener
		final MenuToggleListener toggleListener = new MenuToggleListener(this);
		this.soundToggle.setListener(toggleListener);
		this.musicToggle.setListener(toggleListener);
		// register the buttons as touch areas of the screen
		this.host.g(true);
		this.host.h(true);
		this.host.a(this.playButton);
		this.host.a(this.scoreButton);
		this.host.a(this.exitButton);
		this.host.a(this.soundToggle);
		this.host.a(this.musicToggle);
		this.host.a(this.aboutButton);
	}

	private void attachChildren() {
		this.b(this.playButton);
		this.b(this.scoreButton);
		this.b(this.exitButton);
		this.b(this.soundToggle);
		this.b(this.musicToggle);
		this.b(this.aboutButton);
	}

	/**
	 * Called by MenuClickListener for the about button; each call creates a new
	 * AboutDialogFragment and passes it the manager from the activity's f() and the tag
	 * "dialog_about".
	 */
	final void showAboutDialog() {
		final android.support.v4.app.t manager = BubbleShooterActivity.instance.f();
		final AboutDialogFragment fragment = AboutDialogFragment.newInstance();
		fragment.a(manager, "dialog_about");
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Update toggle buttons
		final ToggleState soundState = PreferenceStore.getInstance().isEnabled(SettingKey.SOUND) ? ToggleState.ON : ToggleState.OFF;
		this.soundToggle.setState(soundState);
		final ToggleState musicState = PreferenceStore.getInstance().isEnabled(SettingKey.MUSIC) ? ToggleState.ON : ToggleState.OFF;
		this.musicToggle.setState(musicState);
	}
}

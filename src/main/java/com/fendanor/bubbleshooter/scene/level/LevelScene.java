/*
 * Level scene that owns the physics world and a PhysicsWorldScene child, and ties game timing to
 * them. The constructor builds a countdown timer from the stored level's speed. TimerCallback and
 * CheckScoreTask then advance the level and show game over when advance returns false. Physics
 * contacts arrive through CollisionListener and go on to the child scene. Touch areas can be added
 * only through addButton or addBowArea.
 */
package com.fendanor.bubbleshooter.scene.level;

import android.hardware.SensorManager;
import android.support.v4.app.t;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.R;
import com.fendanor.bubbleshooter.entity.GameButton;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.physics.CollisionListener;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.shader.FontId;
import com.fendanor.bubbleshooter.dialog.HighscoreDialogFragment;
import com.fendanor.bubbleshooter.sound.MusicScene;
import com.fendanor.bubbleshooter.scene.TimedScene;
import com.fendanor.bubbleshooter.game.GameScene;
import com.fendanor.bubbleshooter.shooter.BowArea;
import com.badlogic.gdx.a.a;
import com.badlogic.gdx.physics.box2d.Contact;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.b.b.c.b;
import org.andengine.b.b.d;
import org.andengine.c.d.c;
import org.andengine.d.a.a.e;

public class LevelScene extends TimedScene {
    final b countdownTimer;
	private boolean finished;
	/**
	 * This field must stay declared before physicsScene, because initialisers run in order and
	 * PhysicsWorldScene's constructor builds wall bodies through getPhysicsWorld. Gravity is (0,
	 * SensorManager.GRAVITY_EARTH), about 9.81 on y.
	 */
	private final e physicsWorld = new org.andengine.d.a.a.a_2(30, new a(0.0f,SensorManager.GRAVITY_EARTH), false);
	private final PhysicsWorldScene physicsScene = new PhysicsWorldScene(this);

	public LevelScene() {
        b(physicsScene);
        a((org.andengine.c.d.b_2)physicsScene);
		a((c)physicsScene);
        g(true);
        h(true);
        a(physicsWorld);
        a(createUpdateHandler());
		// The listener holds this scene, so every contact it reports comes back to handleContact.
		physicsWorld.a(new CollisionListener(this));

        //Determine game speed based on level
		final int level = PreferenceStore.getInstance().getInt(SettingKey.LEVEL);
		final float speed = LevelFormulas.computeSpeed(level);
		// Kept in a field so that GameOverListener can later pass it to b when the highscore
		// dialog opens.
		countdownTimer = createCountdownTimer(speed);
        // This advances the level once with the same speed, separately from the timer callbacks.
        BubbleShooterActivity.instance.a(new CountdownStartTask(this, speed));
        a(countdownTimer);
	}
	
	private d createUpdateHandler(){
		return new GameUpdateHandler(this, this);
	}
	
	/**
	 * Builds the GAME_OVER text and places it at 400 minus half of l() and at fieldCenterY minus
	 * half of a_(). For example, l() = 300 puts it at x = 250. GameOverListener, passed into the
	 * modifier, decides what follows.
	 */
	final void showGameOver(){
		final org.andengine.opengl.a.f font = TextureManager.getInstance().getFont(FontId.SPLASH_FONT);
		
		final org.andengine.c.g.b_2 gameOverText = new org.andengine.c.g.b_2(0, 0, font, BubbleShooterActivity.instance.getString(R.string.GAME_OVER), new org.andengine.c.g.c(org.andengine.f.b_2.CENTER), TextureManager.vertexBufferObjectManager);
		gameOverText.a(1f, 0.9098039f, 0.121568627f);
		gameOverText.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gameOverText.b(400.0f - gameOverText.l()/2, GameScene.fieldCenterY - gameOverText.a_()/2);
		
		final org.andengine.c.a.k scaleAndFade = new org.andengine.c.a.k(
				new GameOverListener(this, gameOverText),
				new org.andengine.c.a.j(0.5f, 0.5f, 1.3f, org.andengine.f.h.a.c.a()), 
				new org.andengine.c.a.d(0.3f, org.andengine.f.h.a.b.a())
				);
		
		gameOverText.a(scaleAndFade);
		
		
		b(gameOverText);
	}

    private b createCountdownTimer(float speed){
        return new b(speed, true, new TimerCallback(this));
    }

	/**
	 * Opens HighscoreDialogFragment with the tag "dialog" through the manager from
	 * BubbleShooterActivity.instance.f(). Only GameOverListener calls it, and only when the score
	 * beats the highscore.
	 */
	final void showDialog(){
		t manager = BubbleShooterActivity.instance.f();
		
		HighscoreDialogFragment
			.newInstance()
			.a(manager, "dialog");
	}

    /**
     * Calls the parent's a directly, which bypasses this class's own overload that always throws.
     */
    public void addButton(GameButton button){
        super.a(button);
    }

    /**
     * Same route as addButton: it goes straight to the parent's a.
     */
    public void addBowArea(BowArea area){
        super.a(area);
    }

	/**
	 * CollisionListener calls this, and PhysicsWorldScene does the actual sorting by contact type.
	 */
	public void handleContact(Contact contact) {
		physicsScene.handleContact(contact);
    }

    /**
     * Blocks the inherited overload. Touch areas are added through addButton or addBowArea,
     * which call the parent version directly.
     */
    @Override
    public void a(org.andengine.c.d.d pTouchArea) {
        // IllegalAccessError is a java.lang.Error, so a catch (Exception) around the call will not
        // stop it.
        throw new IllegalAccessError("Must use AnimatedSpriteWithAreaToTouch as the pTouchArea parameter");
    }

    public void setFinished(boolean finished){
        this.finished = finished;
    }

    /**
     * GameUpdateHandler calls this. It sets the same gravity vector as the constructor before
     * resetting the child scene.
     */
    public void reset() {
        physicsWorld.a(new a(0.0f, SensorManager.GRAVITY_EARTH));
        physicsScene.reset();
    }

    public e getPhysicsWorld() {
		return physicsWorld;
    }

    /**
     * This is synchronized on this scene, so CheckScoreTask and CountdownStartTask cannot advance
     * at the same time through this method. A false result makes CheckScoreTask show game over.
     */
    public synchronized boolean advance(float timeSpeed){
        return physicsScene.advance(timeSpeed);
    }

    /**
     * PhysicsWorldScene.updateCountdown reaches this, and it passes the seconds to
     * countdownTimer.b.
     */
    public void updateCountdown(float seconds){
        countdownTimer.b(seconds);
    }

    public boolean isFinished(){
        return finished;
    }

    /**
     * After the parent's g_, which in TimedScene zeroes gameTime, this pauses MENU music, clears
     * suspended music and plays GAME music. An ad is requested only when adManager is not null.
     */
    @Override
    public void g_(){
        super.g_();
        SoundManager.getInstance().pauseMusic(MusicScene.MENU);
        SoundManager.getInstance().clearSuspendedMusic();
        SoundManager.getInstance().playMusic(MusicScene.GAME);

        if(BubbleShooterActivity.adManager != null)
            BubbleShooterActivity.adManager.requestAdIfDue();
    }
}

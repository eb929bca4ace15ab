/*
 * Sends drawing calls (bubbles, texts, lightning, flushes) and physics-world requests to the
 * PhysicsWorldScene, and all bullet handling to a BulletManager that it builds with five rows
 * filled. update takes the elapsed seconds and reads the level speed. It refreshes the countdown
 * and asks the manager to advance rows. When a row advances, it promotes waiting top-row bubbles
 * to CONNECTED. attachBullet and update both lock this world, so an attach never interleaves with
 * a row advance.
 */
package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldScene;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.AbstractCollection;

import org.andengine.c.a_2;

public class BubbleWorld extends a_2 implements PhysicsWorldHolder {


	private final PhysicsWorldScene scene;
	private final BulletManager bulletManager;

    public BubbleWorld(PhysicsWorldScene scene) {
        // The scene is set before the manager is built, since the manager is handed this and
        // getPhysicsWorld reads the scene.
        this.scene = scene;
        bulletManager = new BulletManager(this);
        bulletManager.fillRows(5);
    }

    private AbstractCollection getAttachedBubbles() {
        return bulletManager.getAttachedBubbles();
    }

	public void addBubble(float pX, float pY, org.andengine.f.d.a pColor) {
		scene.addBubble(pX, pY, pColor);
	}

	public void addText(float pX, float pY, org.andengine.f.d.a pColor, String text) {
		scene.addText(pX, pY, pColor, text);
	}

	public void showLightning(int y) {
		scene.showLightning(y);
	}

	public synchronized void attachBullet(Contact contact) {
        bulletManager.attachBullet(contact);
	}

	public void dropDisconnected(AbstractCollection attached) {
        bulletManager.dropDisconnected(attached);
	}

	public void resolveBullets() {
		bulletManager.resolveBullets();
	}

	public void onBulletHit(Contact contact) {
		bulletManager.onBulletHit(contact);
	}

	@Override
	public org.andengine.d.a.a.e getPhysicsWorld() {
		return scene.getPhysicsWorld();
	}

	public synchronized boolean update(float pSecondsElapsed) {
		boolean rowAdded = false;

		int currentLevel = PreferenceStore.getInstance().getInt(SettingKey.LEVEL);
		float speed = LevelFormulas.computeSpeed(currentLevel);

		// The countdown is given the level speed, not the elapsed time.
		scene.updateCountdown(speed);
        if (bulletManager.advanceRows( pSecondsElapsed)) {
			// Scans row 0 from column 11 down to 0, twelve columns matching BubbleGrid's row * 12
			// key. Only TO_CONNECT bubbles change.
			for (int i = 11; i >= 0; i--) {
				Bubble bubble = bulletManager.getBubble(i, 0);
				if (bubble != null && bubble.getState() == BubbleState.TO_CONNECT) {
					b(bubble);
					bubble.setState(BubbleState.CONNECTED);
				}
			}
			rowAdded = true;
		}
		return rowAdded;
	}


	public void dropDisconnected() {
		AbstractCollection attached = getAttachedBubbles();
		// Skips the removal call when no bubble is attached.
		if (attached.size() != 0) {
			dropDisconnected(attached);
		}
	}


	public void flushBubbles() {
		scene.flushBubbles();
	}

	public void flushTexts() {

		scene.flushTexts();
	}
}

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
	private final BulletManager pending;

    public BubbleWorld(PhysicsWorldScene scene) {
        this.scene = scene;
        pending = new BulletManager(this);
        // The world starts with five rows filled.
        pending.fillRows(5);
    }

    private AbstractCollection getPendingRemovals() {
        return pending.getAttachedBubbles();
    }

	public void spawnBubble(float pX, float pY, org.andengine.f.d.a pColor) {
		scene.addSprite(pX, pY, pColor);
	}

	public void spawnLabeledBubble(float pX, float pY, org.andengine.f.d.a pColor, String str) {
		scene.addLabeledSprite(pX, pY, pColor, str);
	}

	public void setLevel(int level) {
		scene.removeRow(level);
	}

	/**
	 * Synchronized like update, so contact handling and row advances never run at the same time on
	 * this object.
	 */
	public synchronized void beginContact(Contact contact) {
        pending.attachBullet(contact);
	}

	public void removeBubbles(AbstractCollection pBubbles) {
        pending.dropDisconnected(pBubbles);
	}

	public void clearPending() {
		pending.resolveBullets();
	}

	public void endContact(Contact contact) {
		pending.onBulletHit(contact);
	}

	@Override
	public org.andengine.d.a.a.e getPhysicsWorld() {
		return scene.getPhysicsWorld();
	}

	public synchronized boolean update(float pSecondsElapsed) {
		boolean rowAdded = false;

		// The level is read from preferences on every call.
		int currentLevel = PreferenceStore.getInstance().getInt(SettingKey.LEVEL);
		float speed = LevelFormulas.computeSpeed(currentLevel);

		scene.updateGameTime(speed);
        if (pending.advanceRows( pSecondsElapsed)) {
			// Scans all 12 columns of row 0. Only bubbles still TO_CONNECT are passed to b and
			// promoted, so an already CONNECTED bubble is never handled twice.
			for (int i = 11; i >= 0; i--) {
				Bubble bubble = pending.getBubble(i, 0);
				if (bubble != null && bubble.getState() == BubbleState.TO_CONNECT) {
					b(bubble);
					bubble.setState(BubbleState.CONNECTED);
				}
			}
			rowAdded = true;
		}
		// True only on calls where advanceRows reported a new row.
		return rowAdded;
	}


	public void flushPending() {
		AbstractCollection pBubbles = getPendingRemovals();
		// Skips the removal call when nothing is pending.
		if (pBubbles.size() != 0) {
			removeBubbles(pBubbles);
		}
	}


	public void startGame() {
		scene.finishLevel();
	}

	public void stopGame() {

		scene.dropFloating();
	}
}

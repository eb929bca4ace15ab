/*
 * Links a game bubble entity to a Box2D body and tracks its state and grid index. attachTo must
 * run before the body-based methods: it records the world and color, creates a static body from
 * the shared fixtureDef, joins entity and body with a connector, and resets the state to NONE.
 * getModel turns the state into the contact type used when bodies touch. moveToRow and animateTo
 * build modifiers that drive the body toward a row position. detach removes the body and hands the
 * bubble back to BubbleFactory's pool.
 */
package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.entity.BodyXModifier;
import com.fendanor.bubbleshooter.entity.BodyYModifier;
import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.bubble.BubbleType;
import com.fendanor.bubbleshooter.game.GameScene;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.badlogic.gdx.physics.box2d.Body;

public class Bubble extends org.andengine.c.f.d implements ModelProvider, com.fendanor.bubbleshooter.bubble.Bubble {

    /**
     * Stays -1 until BubbleGrid.putBubble stores the bubble and sets its row * 12 + column key.
     */
    private int index = -1;

    Body body;
    private BubbleState state;
	private PhysicsWorldHolder world;

	private BubbleColor color;

	/**
	 * The body of every bubble is built from this one definition, so a change here reaches all
	 * bubbles attached afterwards.
	 */
	public final static com.badlogic.gdx.physics.box2d.h fixtureDef = org.andengine.d.a.a.d.a(1.0F, 0.5F, 0.5F);

	static {
		fixtureDef.f.a = 1;
		fixtureDef.f.b = 1;
	}

	public Bubble() {
		super(0, 0, TextureManager
				.getInstance()
				.getTextureRegion(EntityTextureType.BUBBLE),
			TextureManager.vertexBufferObjectManager);
		a(this);
	}

	@Override
	public ContactType getModel() {
		final ContactType type;
		// Any other state, NONE and TO_CONNECT included, falls to UnKnow. A null state, as before
		// attachTo or setState, makes the switch throw NullPointerException.
		switch (state) {
			case BULLET:
				type = ContactType.Bullet;
				break;
			case CONNECTED:
				type = ContactType.Bubble;
				break;
			case FLYING:
				type = ContactType.FlyingBubble;
				break;
			default:
				type = ContactType.UnKnow;
		}
		return type;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void moveToRow(int row, float duration) {

        float currentY = q() ;
		// Rows are 64 apart, so row 3 lands at 192 plus GameScene.topMargin.
		float targetY = row * 64 + GameScene.topMargin;
		BodyXModifier move = new BodyXModifier(duration, currentY, targetY, this.body, 32);
		a(move);
	}

	/**
	 * The listener carries row and startY so the horizontal move can be followed by a vertical
	 * slide to that row.
	 */
	public synchronized void animateTo(int row, float endX, float startY, float duration) {

		float currentX = p();
		BodyYModifier move = new BodyYModifier(
			duration,
			currentX,
			endX,
            body, 32, new BubbleMoveListener(this, row, startY));
		this.a(move);
	}

	@Override
	public void setState(BubbleState state) {
		this.state = state;
	}

	public void setWorld(PhysicsWorldHolder world) {
		this.world = world;
	}

	public void attachTo(PhysicsWorldHolder world, float rx, float ry, BubbleColor color) {

		this.world = world;
		this.color = color;
		// Only x is shifted: rx 32 gives x 48, while ry is used as given.
		float x = 16 + rx;
		float y = ry;
		b(x, y);

        org.andengine.d.a.a.e physicsWorld = world.getPhysicsWorld();

        body = org.andengine.d.a.a.d.b(physicsWorld, this, com.badlogic.gdx.physics.box2d.b.StaticBody, fixtureDef);
		body.a(this);

		org.andengine.d.a.a.b connector = new org.andengine.d.a.a.b(this, body, true, true);
		physicsWorld.a(connector);

		// A state set before attaching is overwritten here, so the real state has to be set
		// afterwards.
		state = BubbleState.NONE;

		a(color.getRgb());
	}

	/**
	 * Uses the body from attachTo; before that the body is null and this throws.
	 */
	@Override
	public void setBodyType(com.badlogic.gdx.physics.box2d.b bodyType) {
		body.a(bodyType);
	}

	public BubbleColor getColor() {
		return color;
	}

	@Override
	public org.andengine.c.f.d asEntity() {
		return this;
	}

	@Override
	public BubbleState getState() {
		return state;
	}

	public boolean isConnected() {
		return state == BubbleState.CONNECTED;
	}

	public void detach() {
		org.andengine.d.a.a.e physicsWorld = world.getPhysicsWorld();
        org.andengine.d.a.a.b connector = physicsWorld.b().a(this);
		// With no connector for this bubble, nothing is removed and the bubble is not recycled.
		if (connector != null) {

			physicsWorld.b(connector);
			physicsWorld.a(connector.b());

			world.c(this);

			BubbleFactory.recycle(this);
		}
	}

	public int getIndex() {
		return index;
	}

    @Override
    public Body getBody() {
        return body;
    }

    @Override
    public BubbleType getType() {
        return BubbleType.BUBBLE;
    }
}

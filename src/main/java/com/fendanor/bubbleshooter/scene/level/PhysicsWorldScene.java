/*
 * Child scene holding the playfield: bubble world, bow, effects layer, layout and four static wall
 * bodies. LevelScene forwards contacts, touches, advance, reset and countdown calls here.
 * handleContact sorts each contact by the ContactType of its two bodies. Depending on the pair it
 * plays sounds, retires shots, attaches bubbles, or runs bomb and thunderbolt hits. Follow-up
 * steps are wrapped in ResetBounceTask or RemoveBubbleTask and handed to the activity. The physics
 * world itself belongs to LevelScene.
 */
package com.fendanor.bubbleshooter.scene.level;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.entity.GameButton;
import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.entity.PointEmitter;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.physics.CollisionListener;
import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.sound.SoundEffect;
import com.fendanor.bubbleshooter.bubble.Bubble;
import com.fendanor.bubbleshooter.bubble.BubbleType;
import com.fendanor.bubbleshooter.bullet.BubbleWorld;
import com.fendanor.bubbleshooter.game.GameScene;
import com.fendanor.bubbleshooter.shooter.BowArea;
import com.fendanor.bubbleshooter.shooter.BowScene;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.c.c.d;
import org.andengine.c.d.c;
import org.andengine.d.a.a.e;

public class PhysicsWorldScene extends org.andengine.c.a_2 implements PhysicsWorldHolder,org.andengine.c.d.b_2,c{
	private final LevelScene levelScene;
    private final BubbleWorld bubbleWorld;
	/**
	 * This is game.GameScene, a different class from the gamescene.GameScene held in effects.
	 * reset calls onScoreChanged on it.
	 */
	private final GameScene layout;
    /**
     * The full name is needed because both GameScene classes are in use. This one handles the
     * start button, texts, bubbles, lightning and bomb effects.
     */
    private final com.fendanor.bubbleshooter.gamescene.GameScene effects;
    /**
     * Package-visible so that RemoveBubbleTask and ResetBounceTask can call setReady on it.
     */
    final BowScene bowScene;
	
	/**
	 * levelScene must already hold its physics world, because createWalls builds bodies in it from
	 * inside this constructor.
	 */
	public PhysicsWorldScene(LevelScene levelScene){
		this.levelScene = levelScene;
        b(new PointEmitter());
        layout = new GameScene(this);
        bubbleWorld = new BubbleWorld(this);
        bowScene = new BowScene(this);
        effects = new com.fendanor.bubbleshooter.gamescene.GameScene();
		// levelScene.getPhysicsWorld() must already be non-null here. LevelScene meets this by
		// declaring its world field before this scene's field.
		createWalls();
        b(bubbleWorld);
		b(bowScene);
        b(effects);
        b(layout);
        effects.showStartButton();
	}

	/**
	 * True for any of the three flying kinds against Wall, in either order. The bottom wall
	 * reports Floor, so floor hits never match here.
	 */
	private boolean isFlyingHittingWall(ContactType x, ContactType y){
        return CollisionListener.isSamePair(x,y,ContactType.FlyingBubble,ContactType.Wall) ||
                CollisionListener.isSamePair(x,y,ContactType.FlyingBomb,ContactType.Wall) ||
                CollisionListener.isSamePair(x,y, ContactType.FlyingThunderbolt, ContactType.Wall);
    }
	
	/**
	 * Builds four rectangles. The bottom, top and left ones start at x = (800 - gameWidth)/2, so a
	 * gameWidth of 768 gives x = 16. The right one is fixed at x = 784. Sizes come from gameWidth,
	 * gameHeight and the GameScene margins.
	 */
	private void createWalls(){
		final d bottomWall = new d((800.0F -  GameConstants.gameWidth)/2, GameConstants.gameHeight - GameScene.bottomMargin, GameConstants.gameWidth, GameScene.bottomMargin, TextureManager.vertexBufferObjectManager);
        final d topWall = new d((800.0F -  GameConstants.gameWidth)/2, 0, GameConstants.gameWidth, GameScene.topMargin, TextureManager.vertexBufferObjectManager);
		final d leftWall = new d((800.0F -  GameConstants.gameWidth)/2,0,GameScene.sideMargin, GameConstants.gameHeight,TextureManager.vertexBufferObjectManager);
		final d rightWall = new d(784.0F,0,GameScene.sideMargin, GameConstants.gameHeight,TextureManager.vertexBufferObjectManager);
		
		bottomWall.a(org.andengine.f.d.a.i);
        topWall.a(org.andengine.f.d.a.i);
        leftWall.a(org.andengine.f.d.a.i);
        rightWall.a(org.andengine.f.d.a.i);
		
		final com.badlogic.gdx.physics.box2d.h wallFixtureDef = org.andengine.d.a.a.d.a(0, 0.5f, 0.5f);
		// Every wall is a StaticBody and they share one fixture definition.
		final Body bottomBody = org.andengine.d.a.a.d.a(levelScene.getPhysicsWorld(), bottomWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);
        final Body topBody = org.andengine.d.a.a.d.a(levelScene.getPhysicsWorld(), topWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);
		final Body leftBody = org.andengine.d.a.a.d.a(levelScene.getPhysicsWorld(), leftWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);
		final Body rightBody = org.andengine.d.a.a.d.a(levelScene.getPhysicsWorld(), rightWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);

        // handleContact reads these providers back. Only the bottom body reports Floor, and the
        // other three report Wall.
        bottomBody.a(new FloorFilter(this));
        topBody.a(new TopWallFilter(this));
		leftBody.a(new LeftWallFilter(this));
		rightBody.a(new RightWallFilter(this));
		
		b(leftWall);
		b(rightWall);
        b(topWall);
		b(bottomWall);
	}
	
	public void addBowArea(BowArea area){
		levelScene.addBowArea(area);
	}
	
	/**
	 * Reads a ModelProvider from each fixture's body. Floor against a flying bubble, bomb or
	 * thunderbolt plays BOUNCE and retires the shot. A flying shot against Wall only plays BOUNCE.
	 * FlyingBubble against Bubble plays CONNECTION, hands over ResetBounceTask and attaches the
	 * bullet. Bomb or thunderbolt against Bubble runs the special hit. Any other pair, such as
	 * Bullet or UnKnow, is ignored.
	 */
	public void handleContact(Contact contact){
		final Fixture fixtureA = contact.b();
		final Fixture fixtureB = contact.c();
		final Body aBody = fixtureA.b();
		final Body bBody = fixtureB.b();
		final ModelProvider aModel = (ModelProvider)aBody.h();
		final ModelProvider bModel = (ModelProvider)bBody.h();
		
		// If either provider is null, the contact is dropped before any getModel call.
		if(aModel == null || bModel == null) return;
		if(CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(),ContactType.FlyingBubble, ContactType.Floor) ||
                CollisionListener.isSamePair(aModel.getModel(),bModel.getModel(),ContactType.FlyingBomb, ContactType.Floor) ||
                CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingThunderbolt, ContactType.Floor)){
			// The side that is not Floor is the flying shot. It is cast to Bubble, so every flying
			// kind must be a Bubble.
			if(!aModel.getModel().equals(ContactType.Floor)){
				SoundManager.getInstance().playSound(SoundEffect.BOUNCE);
                bowScene.retireBubble((Bubble) aModel);
			}
			else{
				SoundManager.getInstance().playSound(SoundEffect.BOUNCE);
                bowScene.retireBubble((Bubble) bModel);
			}
		}else if(isFlyingHittingWall(aModel.getModel(), bModel.getModel())){
			SoundManager.getInstance().playSound(SoundEffect.BOUNCE);
		}else if(CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingBubble, ContactType.Bubble)){
			SoundManager.getInstance().playSound(SoundEffect.CONNECTION);
			
			// The bow's ready flag is set by this task, not here, and the task is handed over
			// before attachBullet runs.
			BubbleShooterActivity.instance.a(new ResetBounceTask(this));
            bubbleWorld.attachBullet(contact);
		}
		else if(CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingBomb, ContactType.Bubble) ||
                CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingThunderbolt, ContactType.Bubble)){
			// Side a is used if it is FlyingBomb or FlyingThunderbolt, otherwise side b. The pair
			// check above guarantees that one side qualifies.
			final Bubble specialBubble;
			
			if(aModel.getModel().equals(ContactType.FlyingBomb) || 
					aModel.getModel().equals(ContactType.FlyingThunderbolt)){
				specialBubble = (Bubble)aModel;
			}else specialBubble = (Bubble)bModel;
			
			specialBubble.setBodyType(com.badlogic.gdx.physics.box2d.b.StaticBody);
			final org.andengine.c.f.d sprite = specialBubble.asEntity();
			
			final float bubbleX = sprite.p();
			final float bubbleY = sprite.q();
			// The effect is created for both kinds, but only a BOMB type passes it to showEffect.
			// A THUNDERBOLT gets only its sound.
			final org.andengine.c.b.c_2 effect = effects.createBombEffect(bubbleX, bubbleY);

			if(specialBubble.getType() == BubbleType.THUNDERBOLT)
				SoundManager.getInstance().playSound(SoundEffect.THUNDERBOLT);
			else SoundManager.getInstance().playSound(SoundEffect.BOMB);

			if(specialBubble.getType() == BubbleType.BOMB)
				effects.showEffect(effect);
            // onBulletHit receives the raw contact. Removing the sprite and its connector, and
            // setting the bow ready, are left to RemoveBubbleTask.
            bubbleWorld.onBulletHit(contact);

			BubbleShooterActivity.instance.a(new RemoveBubbleTask(this, sprite));
		}
	}
	
	public void flushTexts(){
		effects.flushTexts();
	}

    @Override
    public boolean a(org.andengine.c.d.e scene, org.andengine.input.a.a_2 touch){
        return bowScene.handleTouch(scene, touch);
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touch, org.andengine.c.d.d view, float localX, float localY){
        view.a(touch, localX, localY);
        //Return false intentionally to force the engine to pass the touch through to the other map objects
        return false;
    }
	
	/**
	 * LevelScene.reset calls this. In order, it resolves bullets, releases pending bow bubbles,
	 * refreshes the layout's score and pauses effects.
	 */
	public void reset(){
        bubbleWorld.resolveBullets();
        bowScene.releasePendingBubbles();
        layout.onScoreChanged();
        effects.onPause();
	}

    public void showLevelText(int level){
        effects.showLevelText(level);
    }

    public void addBubble(float x, float y, org.andengine.f.d.a color){
        effects.addBubble(x, y, color);
    }

    public void flushBubbles(){
        effects.flushBubbles();
    }

    public void addText(float x, float y, org.andengine.f.d.a color, String text){
        effects.addText(x, y, color, text);
    }

    /**
     * Lets child parts reach the countdown timer that LevelScene owns.
     */
    public void updateCountdown(float seconds){
        levelScene.updateCountdown(seconds);
    }
	
	@Override
	public e getPhysicsWorld() {
		return levelScene.getPhysicsWorld();
	}

    public void addButton(GameButton button){
        levelScene.addButton(button);
    }

    /**
     * This locks this scene's monitor as well as LevelScene's. The value from bubbleWorld.update
     * decides game over in CheckScoreTask.
     */
    public synchronized boolean advance(float timeSpeed){
        return bubbleWorld.update(timeSpeed);
    }

    public void showLightning(int y){
        effects.showLightning(y);
    }
}

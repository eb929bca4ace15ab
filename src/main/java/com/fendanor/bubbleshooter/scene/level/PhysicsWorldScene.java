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

/**
 * Owns the four static walls and routes each contact by the ContactType pair that both bodies
 * report.
 */
public class PhysicsWorldScene extends org.andengine.c.a_2 implements PhysicsWorldHolder,org.andengine.c.d.b_2,c{
	private final LevelScene gameScene;
    private final BubbleWorld bubbleManager;
	private final GameScene layout;
    private final com.fendanor.bubbleshooter.gamescene.GameScene bubbleGrid;
    final BowScene bounceHandler;
	
	/**
	 * gameScene must already hold its physics world, because createWalls builds bodies in it from
	 * inside this constructor.
	 */
	public PhysicsWorldScene(LevelScene gameScene){
		this.gameScene = gameScene;
        b(new PointEmitter());
        layout = new GameScene(this);
        bubbleManager = new BubbleWorld(this);
        bounceHandler = new BowScene(this);
        bubbleGrid = new com.fendanor.bubbleshooter.gamescene.GameScene();
		createWalls();
        b(bubbleManager);
		b(bounceHandler);
        b(bubbleGrid);
        b(layout);
        bubbleGrid.showStartButton();
	}

	/**
	 * Covers side and top walls only. The bottom wall reports Floor, not Wall, so floor hits are
	 * handled by a separate branch.
	 */
	private boolean isFlyingHittingWall(ContactType x, ContactType y){
        return CollisionListener.isSamePair(x,y,ContactType.FlyingBubble,ContactType.Wall) ||
                CollisionListener.isSamePair(x,y,ContactType.FlyingBomb,ContactType.Wall) ||
                CollisionListener.isSamePair(x,y, ContactType.FlyingThunderbolt, ContactType.Wall);
    }
	
	private void createWalls(){
		// x = (800 - fieldWidth) / 2 centres the field in an 800-wide area. For example, a
		// fieldWidth of 720 puts the left edge at 40.
		final d bottomWall = new d((800.0F -  GameConstants.gameWidth)/2, GameConstants.gameHeight - GameScene.bottomMargin, GameConstants.gameWidth, GameScene.bottomMargin, TextureManager.textureManager);
        final d topWall = new d((800.0F -  GameConstants.gameWidth)/2, 0, GameConstants.gameWidth, GameScene.topMargin, TextureManager.textureManager);
		final d leftWall = new d((800.0F -  GameConstants.gameWidth)/2,0,GameScene.sideMargin, GameConstants.gameHeight,TextureManager.textureManager);
		final d rightWall = new d(784.0F,0,GameScene.sideMargin, GameConstants.gameHeight,TextureManager.textureManager);
		
		bottomWall.a(org.andengine.f.d.a.i);
        topWall.a(org.andengine.f.d.a.i);
        leftWall.a(org.andengine.f.d.a.i);
        rightWall.a(org.andengine.f.d.a.i);
		
		final com.badlogic.gdx.physics.box2d.h wallFixtureDef = org.andengine.d.a.a.d.a(0, 0.5f, 0.5f);
		final Body bottomBody = org.andengine.d.a.a.d.a(gameScene.getPhysicsWorld(), bottomWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);
        final Body topBody = org.andengine.d.a.a.d.a(gameScene.getPhysicsWorld(), topWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);
		final Body leftBody = org.andengine.d.a.a.d.a(gameScene.getPhysicsWorld(), leftWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);
		final Body rightBody = org.andengine.d.a.a.d.a(gameScene.getPhysicsWorld(), rightWall, com.badlogic.gdx.physics.box2d.b.StaticBody, wallFixtureDef);

        // The bottom wall gets a Floor model and the other three a Wall model. handleContact tells
        // them apart only through these.
        bottomBody.a(new FloorFilter(this));
        topBody.a(new TopWallFilter(this));
		leftBody.a(new LeftWallFilter(this));
		rightBody.a(new RightWallFilter(this));
		
		b(leftWall);
		b(rightWall);
        b(topWall);
		b(bottomWall);
	}
	
	public void addEffect(BowArea area){
		gameScene.addEffect(area);
	}
	
	/**
	 * Every body's user data must be null or a ModelProvider, or the cast throws. Only the first
	 * matching branch runs for a pair.
	 */
	public void handleContact(Contact c){
		final Fixture a = c.b();
		final Fixture b = c.c();
		final Body aBody = a.b();
		final Body bBody = b.b();
		final ModelProvider aModel = (ModelProvider)aBody.h();
		final ModelProvider bModel = (ModelProvider)bBody.h();
		
		// Contacts where either body has no model are ignored.
		if(aModel == null || bModel == null) return;
		if(CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(),ContactType.FlyingBubble, ContactType.Floor) ||
                CollisionListener.isSamePair(aModel.getModel(),bModel.getModel(),ContactType.FlyingBomb, ContactType.Floor) ||
                CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingThunderbolt, ContactType.Floor)){
			// Whichever side is not the floor is the flying bubble that gets retired, so it must
			// be a Bubble.
			if(!aModel.getModel().equals(ContactType.Floor)){
				SoundManager.getInstance().playSound(SoundEffect.BOUNCE);
                bounceHandler.retireBubble((Bubble) aModel);
			}
			else{
				SoundManager.getInstance().playSound(SoundEffect.BOUNCE);
                bounceHandler.retireBubble((Bubble) bModel);
			}
		}else if(isFlyingHittingWall(aModel.getModel(), bModel.getModel())){
			SoundManager.getInstance().playSound(SoundEffect.BOUNCE);
		}else if(CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingBubble, ContactType.Bubble)){
			SoundManager.getInstance().playSound(SoundEffect.CONNECTION);
			
			// Readiness is restored through ResetBounceTask, handed to the activity rather than
			// set during the contact.
			BubbleShooterActivity.instance.a(new ResetBounceTask(this));
            bubbleManager.beginContact(c);
		}
		else if(CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingBomb, ContactType.Bubble) ||
                CollisionListener.isSamePair(aModel.getModel(), bModel.getModel(), ContactType.FlyingThunderbolt, ContactType.Bubble)){
			final Bubble pulledBubble;
			
			// The flying bomb or thunderbolt is the one acted on. The other side is the grid
			// bubble it struck.
			if(aModel.getModel().equals(ContactType.FlyingBomb) || 
					aModel.getModel().equals(ContactType.FlyingThunderbolt)){
				pulledBubble = (Bubble)aModel;
			}else pulledBubble = (Bubble)bModel;
			
			// Made static first so it stops moving while the effect and removal are pending.
			pulledBubble.setBodyType(com.badlogic.gdx.physics.box2d.b.StaticBody);
			final org.andengine.c.f.d updateSprite = pulledBubble.asEntity();
			
			final float bubbleX = updateSprite.p();
			final float bubbleY = updateSprite.q();
			final org.andengine.c.b.c_2 effect = bubbleGrid.createBombEffect(bubbleX, bubbleY);

			// The effect is created for either kind but shown only for BOMB.
			if(pulledBubble.getType() == BubbleType.THUNDERBOLT)
				SoundManager.getInstance().playSound(SoundEffect.THUNDERBOLT);
			else SoundManager.getInstance().playSound(SoundEffect.BOMB);

			if(pulledBubble.getType() == BubbleType.BOMB)
				bubbleGrid.showEffect(effect);
            bubbleManager.endContact(c);

			// Box2D forbids destroying bodies inside a contact callback, so removal and readiness
			// go through RemoveBubbleTask.
			BubbleShooterActivity.instance.a(new RemoveBubbleTask(this, updateSprite));
		}
	}
	
	public void dropFloating(){
		bubbleGrid.flushTexts();
	}

    @Override
    public boolean a(org.andengine.c.d.e scene, org.andengine.input.a.a_2 touch){
        return bounceHandler.handleTouch(scene, touch);
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touch, org.andengine.c.d.d view, float localX, float localY){
        view.a(touch, localX, localY);
        //Return false intentionally to force the engine to pass the touch through to the other map objects
        return false;
    }
	
	public void reset(){
        bubbleManager.clearPending();
        bounceHandler.releasePendingBubbles();
        layout.onScoreChanged();
        bubbleGrid.onPause();
	}

    public void addRow(int newRow){
        bubbleGrid.showLevelText(newRow);
    }

    public void addSprite(float x, float y, org.andengine.f.d.a img){
        bubbleGrid.addBubble(x, y, img);
    }

    public void finishLevel(){
        bubbleGrid.flushBubbles();
    }

    public void addLabeledSprite(float x, float y, org.andengine.f.d.a img, String text){
        bubbleGrid.addText(x, y, img, text);
    }

    public void updateGameTime(float delta){
        gameScene.updateCountdown(delta);
    }
	
	@Override
	public e getPhysicsWorld() {
		return gameScene.getPhysicsWorld();
	}

    public void addProjectile(GameButton mouse){
        gameScene.addProjectile(mouse);
    }

    /**
     * Synchronized on this scene. LevelScene.advance already holds its own lock when it calls
     * here.
     */
    public synchronized boolean advance(float timeSpeed){
        return bubbleManager.update(timeSpeed);
    }

    public void removeRow(int level){
        bubbleGrid.buildLevel(level);
    }
}

package com.fendanor.bubbleshooter.shooter;

import android.graphics.PointF;
import android.util.FloatMath;

import com.fendanor.bubbleshooter.GameConstants;
import com.fendanor.bubbleshooter.entity.BodyXModifier;
import com.fendanor.bubbleshooter.entity.BodyYModifier;
import com.fendanor.bubbleshooter.entity.trajectory.Trajectory;
import com.fendanor.bubbleshooter.bubble.BombBubble;
import com.fendanor.bubbleshooter.bubble.Bubble;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.bubble.BubbleType;
import com.fendanor.bubbleshooter.bubble.ThunderboltBubble;
import com.fendanor.bubbleshooter.bullet.BubbleColor;
import com.fendanor.bubbleshooter.bullet.BubbleFactory;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.fendanor.bubbleshooter.manager.TextureManager;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldHolder;
import com.fendanor.bubbleshooter.scene.level.PhysicsWorldScene;
import com.fendanor.bubbleshooter.shader.EntityTextureType;
import com.fendanor.bubbleshooter.shader.PlasmaShaderProgram;
import com.fendanor.bubbleshooter.shader.PlasmaTextureShaderProgram;
import com.fendanor.bubbleshooter.sound.SoundEffect;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.input.a.a_2;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the bow, its pocket body and a three-slot bubble queue in which slot 0 is the bubble being
 * shot. After a shot, canShoot stays false until setReady advances the queue.
 */
public class BowScene extends org.andengine.c.a_2 implements PhysicsWorldHolder {

    private static final String TAG = BowScene.class.getSimpleName();
    final BowArea bowArea;
    final Body bowBody;
    private final PendingBubbleList pendingBubbles;
    private final Trajectory trajectory;
    private final Bubble[] bubbleQueue;
    private final PhysicsWorldScene gameHost;
    private final float bowX;
    private final float bowY;
    private final float queueY;
    private boolean aiming;
    private boolean canShoot = true;
    private int throttle;
    Bubble currentBubble;
    private org.andengine.b.b.c.b returnTimer;

    public BowScene(PhysicsWorldScene gameHost) {
        this.gameHost = gameHost;
        bowX = 368f;
        // Example: at a game height of 1280, bowY is 1280 - 281 = 999 and queueY is 1280 - 104 = 1176.
        bowY = (GameConstants.gameHeight + 1280f) / 2f - 256f - 25f;
        queueY = (GameConstants.gameHeight + 1280f) / 2f - 64f - 40f;
        bowArea = createBowArea();
        bowBody = createPocketBody(bowArea);
        pendingBubbles = new PendingBubbleList(this.gameHost);
        trajectory = createTrajectory();
        bubbleQueue = new Bubble[3];
        initBubbleQueue();
    }

    /**
     * releaseBubble must run first: it clears aiming, sets canShoot false and starts the 2.5 s
     * ready timer. The pocket body turns dynamic here, and ShotResetCallback makes it static again
     * after 0.45 s.
     */
    private void fireBubble() {
        if (!aiming || !canShoot)
            return;
        releaseBubble(currentBubble.asEntity());
        bowBody.a(com.badlogic.gdx.physics.box2d.b.DynamicBody);
        a(new org.andengine.b.b.c.b(0.45F, new ShotResetCallback(this)));
    }

    private Bubble createBubble(BubbleType type, float x, float y) {
        Bubble bubble;
        switch (type) {
            case BUBBLE:
                bubble = BubbleFactory.createBullet(this, x, y, BubbleColor.randomForLevel());
                break;
            case BOMB:
                bubble = new BombBubble(this, x, y);
                break;
            case THUNDERBOLT:
                bubble = new ThunderboltBubble(this, x, y);
                break;
            default:
                throw new IllegalArgumentException("This state is not unsupported.");
        }
        return bubble;
    }

    /**
     * Returns the pixel vector from the bullet centre to the bow anchor, which points opposite the
     * drag. A null body gives a default-constructed vector.
     */
    private com.badlogic.gdx.a.a computeAimVector(Body bullet) {
        if (bullet != null) {
            // Body positions are in physics units, and 32 converts them to pixels, matching the
            // division by 32 in aimBody.
            float centerX = bullet.d().a * 32f;
            float centerY = bullet.d().b * 32f;
            return org.andengine.d.a.a.a.a.a((bowArea.getAnchorX() - centerX) * 1f, (bowArea.getBottomY() - centerY) * 1f);
        }
        return new com.badlogic.gdx.a.a();
    }

    /**
     * Aims the bullet upon user request.
     *
     * @param bullet The bullet to aim.
     * @param event  The pointer event.
     */
    private void startAiming(Body bullet, a_2 event) {
        if (!canShoot)
            return;
        // aiming is set before aimBody so that later move and release events are accepted.
        aiming = true;
        bullet.a(0f);
        bullet.a(0f, 0f);
        bullet.a(false);
        aimBody(bullet, event);
    }

    /**
     * Called when the bullet is released from the bow.
     *
     * @param entity The bullet fired from the bow
     */
    private void releaseBubble(org.andengine.c.f.d entity) {
        aiming = false;
        launchBubble(entity);
    }

    /**
     * Called when the bullet should be primed.
     *
     * @param event The pointer event
     */
    private void onPointerDown(a_2 event) {
        if (!aiming && canShoot)
            startAiming(currentBubble.getBody(), event);
    }

    /**
     * Only pointer ids 0, 1 and 2 pass, and any other id makes handleTouch return false.
     */
    private boolean isValidPointer(int id) {
        return id == 2 || id == 1 || id == 0;
    }

    /**
     * Limits the target aim angle from the bow to the pixel limit.
     * <p/>
     * The bullet cannot be further than 256 / 3 pixels away from the bow.
     *
     * @param targetX Aim X pixel position.
     * @param targetY Aim Y pixel position.
     * @param bowX    Bow X pixel position.
     * @param bowY    Bow Y pixel position.
     * @return The aimed point not farther than 256 / 3 pixels away from the bow.
     */
    private PointF clampDragPoint(float targetX, float targetY, float bowX, float bowY) {
        final float DRAG_LIMIT = 256f / 3f;
        float dx = bowX - targetX;
        float dy = bowY - targetY;
        final float dst = FloatMath.sqrt(dx * dx + dy * dy);
        if (dst <= DRAG_LIMIT) {
            return new PointF(targetX, targetY);
        }
        // Farther points are pulled back onto the limit circle in the same direction. Bow
        // (400,400) and target (400,570) give dst 170 and the result (400, 485.33). dst is above
        // the limit here, so the division never sees zero.
        return new PointF(bowX - dx * DRAG_LIMIT / dst, bowY - dy * DRAG_LIMIT / dst);
    }

    /**
     * Creates the static pocket body, its two anchor bodies joined to it, the bow strings and the bow sprite.
     *
     * @return The pocket body in which bullets are held.
     */
    private Body createPocketBody(BowArea bowArea) {
        // The same fixture definition is reused for the pocket and both anchor bodies.
        com.badlogic.gdx.physics.box2d.h sensorFixture = org.andengine.d.a.a.d.a(1f, 0.2f, 0f);
        sensorFixture.f.a = 0x02;
        sensorFixture.f.b = 0x00;

        org.andengine.opengl.c.c.b textureRegion = TextureManager.getInstance().getTextureRegion(EntityTextureType.POCKET);

        org.andengine.c.f.d pocket = new org.andengine.c.f.d(bowArea.getAnchorX() - 32f, bowArea.getBottomY() + 12f, textureRegion, TextureManager.vertexBufferObjectManager);
        pocket.a(PlasmaTextureShaderProgram.getInstance());
        pocket.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        org.andengine.d.a.a.e physicsWorld = getPhysicsWorld();
        Body pocketBody = org.andengine.d.a.a.d.a(physicsWorld, pocket, com.badlogic.gdx.physics.box2d.b.StaticBody, sensorFixture);

        // Two static anchor bodies sit 18 px out on each side of the pocket, and each is joined to
        // the pocket body below.
        Body leftBody = org.andengine.d.a.a.d.a(physicsWorld,
                pocket.p() - 18f, pocket.q(), 0f,
                com.badlogic.gdx.physics.box2d.b.StaticBody,
                sensorFixture);
        // The string start points mirror around x 400: 16 + 125 = 141 on the left and 784 - 125 =
        // 659 on the right.
        org.andengine.c.c.b leftPath = new org.andengine.c.c.b(16f + 125f, (pocket.q() + 16f), pocket.p(), pocket.q(), TextureManager.vertexBufferObjectManager);
        leftPath.a(PlasmaShaderProgram.getInstance());
        leftPath.c(3 * GameConstants.scale);

        Body rightBody = org.andengine.d.a.a.d.a(physicsWorld,
                pocket.p() + pocket.l() + 18f, pocket.q(), 0f,
                com.badlogic.gdx.physics.box2d.b.StaticBody,
                sensorFixture);

        org.andengine.c.c.b rightPath = new org.andengine.c.c.b(784f - 125f, (pocket.q() + 16f), pocket.p() + 64f, pocket.q(), TextureManager.vertexBufferObjectManager);
        rightPath.a(PlasmaShaderProgram.getInstance());
        rightPath.c(3 * GameConstants.scale);
        b(pocket);
        b(leftPath);
        b(rightPath);


        // Needs the pocket, pocket body and both strings created above, because it redraws the
        // strings from the pocket body's position on every update.
        physicsWorld.a(new BowConnector(this, pocket, pocketBody, true, true, pocketBody, leftPath, pocket, rightPath));

        // left
        com.badlogic.gdx.physics.box2d.a.b leftJointDef = new com.badlogic.gdx.physics.box2d.a.b();
        leftJointDef.b = leftBody;
        leftJointDef.c = pocketBody;
        leftJointDef.h = 6.0f;
        leftJointDef.i = 0.01f;
        physicsWorld.a(leftJointDef);

        // right
        com.badlogic.gdx.physics.box2d.a.b rightJointDef = new com.badlogic.gdx.physics.box2d.a.b();
        rightJointDef.b = rightBody;
        rightJointDef.c = pocketBody;
        rightJointDef.h = 6.0f;
        rightJointDef.i = 0.01f;
        physicsWorld.a(rightJointDef);

        org.andengine.c.f.d bow = new org.andengine.c.f.d(0f, 0f,
                TextureManager.getInstance().getTextureRegion(EntityTextureType.BOW), TextureManager.vertexBufferObjectManager);
        bow.a(PlasmaTextureShaderProgram.getInstance());
        bow.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Centres the bow over 800 px: with l() of 200, x is 300.
        bow.b((800f - bow.l()) / 2f, bowY + 70f - bow.a_());
        b(bow);
        return pocketBody;
    }

    /**
     * Estimates the bullet path and renders it.
     *
     * @param bullet The bullet
     */
    private synchronized void updateTrajectory(Body bullet) {
        // Draws on every other call. After a draw throttle is 1, so the next call only counts it
        // down to 0 and the one after draws again.
        if (trajectory == null || throttle-- > 0)
            return;
        throttle = 1;
        trajectory.shootFrom(bullet.d().a, bullet.d().b, bullet.e());
    }

    /**
     * Aims the bullet fired from the bow based on user input.
     *
     * @param bullet The bullet to aim.
     * @param event  The pointer event.
     */
    private void aimBody(Body bullet, a_2 event) {
        // The drag point is clamped around the bow area centre, then the bullet and the pocket
        // body follow it, with the pocket 18 px further along y.
        PointF targetPoint = clampDragPoint(event.b(), event.c(), bowArea.getCenterX(), bowArea.getCenterY());
        bullet.a(targetPoint.x / 32f, targetPoint.y / 32f, bullet.c());
        com.badlogic.gdx.a.a vector = computeAimVector(bullet);
        bullet.a(vector, bullet.d());
        updateTrajectory(bullet);

        bullet.a(0f);
        bullet.a(0f, 0f);
        org.andengine.d.a.a.a.a.a(vector);
        bowBody.a(targetPoint.x / 32f, (targetPoint.y + 18f) / 32f, bowBody.c());
    }

    /**
     * Launches the bullet out of the bow and schedules the bubble queue to advance.
     *
     * @param entity The bullet fired from the bow
     */
    private synchronized void launchBubble(org.andengine.c.f.d entity) {
        if (bowArea == null)
            return;

        Body bullet = ((Bubble) entity.C()).getBody();
        if (bullet == null)
            return;
        // From here until setReady, currentBubble is null, so hasActiveBubble rejects touches and
        // BowConnector skips it.
        currentBubble.setState(BubbleState.FLYING);
        currentBubble = null;

        canShoot = false;
        // Fires once after 2.5 s and, through ThreadPostCallback, leads to setReady(false).
        returnTimer = new org.andengine.b.b.c.b(2.50f, new ThreadPostCallback(this));
        a(returnTimer);
        com.badlogic.gdx.a.a vector = computeAimVector(bullet);
        bullet.a(vector, bullet.d());
        bullet.a(true);
        org.andengine.d.a.a.a.a.a(vector);
        trajectory.b(false);
        // Zero lets the first aim update of the next shot draw the trajectory at once.
        throttle = 0;

    }

    /**
     * Called on pointer move event to process the user input.
     *
     * @param event The pointer event.
     */
    private void onPointerMove(a_2 event) {
        if (!aiming || !canShoot)
            return;
        Body currentBullet = currentBubble.getBody();
        aimBody(currentBullet, event);
        bowBody.a(com.badlogic.gdx.physics.box2d.b.StaticBody);
    }

    /**
     * Initializes the bow area.
     */
    private BowArea createBowArea() {
        // Sits 25 px above bowY, since 306 versus 281 is subtracted from the same base.
        float y = (GameConstants.gameHeight + 1280f) / 2f - 256f - 50f;
        final BowArea area = new BowArea(this, 272f, y);
        registerBowArea(area);
        b(area);
        return area;
    }

    private Trajectory createTrajectory() {
        float step = 4 * GameConstants.scale;
        Trajectory trajectory = new Trajectory(GameConstants.gameWidth, GameConstants.gameHeight, gameHost.getPhysicsWorld(), step, 30, TextureManager.vertexBufferObjectManager);
        b(trajectory);
        return trajectory;
    }

    private void initBubbleQueue() {
        for (int i = 0; i < bubbleQueue.length; ++i) {
            // Slot 0 sits at (bowX - 16, bowY), which is x 352. Slots 1 and 2 wait at queueY, 100
            // px apart, at x 468 and 568.
            float newX = bowX + i * 100;
            float newY = i > 0 ? queueY : bowY;
            if (i == 0)
                newX -= 16;
            bubbleQueue[i] = createBubble(BubbleType.BUBBLE, newX, newY);
            b(bubbleQueue[i].asEntity());
            bubbleQueue[i].getBody().a(false);
        }
        currentBubble = bubbleQueue[0];
    }

    private void advanceQueue() {
        bubbleQueue[0] = bubbleQueue[1];
        bubbleQueue[1] = bubbleQueue[2];
        bubbleQueue[2] = null;
        currentBubble = bubbleQueue[0];

        // A pending bomb wins over a thunderbolt. Each flag is cleared once used, so one setting
        // yields one special bubble. New bubbles enter at x 800 and slide into place in
        // repositionQueue.
        if (PreferenceStore.getInstance().isEnabled(SettingKey.BOMB_ENABLED)) {
            bubbleQueue[2] = createBubble(BubbleType.BOMB, 800, queueY);
            PreferenceStore.getInstance().put(SettingKey.BOMB_ENABLED, 0);
        } else if ((PreferenceStore.getInstance().isEnabled(SettingKey.THUNDERDBOLD_ENABLED))) {
            bubbleQueue[2] = createBubble(BubbleType.THUNDERBOLT, 800, queueY);
            PreferenceStore.getInstance().put(SettingKey.THUNDERDBOLD_ENABLED, 0);
        } else
            bubbleQueue[2] = createBubble(BubbleType.BUBBLE, 800, queueY);
        b(bubbleQueue[2].asEntity());
        bubbleQueue[2].getBody().a(false);

    }

    private void repositionQueue() {
        for (int i = 0; i < bubbleQueue.length; ++i) {
            int j = i == 0 ? 1 : i + 2;
            // Slot 0 takes 0.3 s, slot 1 takes 0.9 s and slot 2 takes 1.2 s. Only slot 0 also
            // moves in y, to bowY.
            BodyYModifier mod = new BodyYModifier(j * 0.3f, bubbleQueue[i].asEntity().p(), bowX + i * 100, bubbleQueue[i].getBody(), 32);
            bubbleQueue[i].asEntity().a(mod);
            bubbleQueue[i].getBody().a(false);
            if (i == 0) {
                BodyXModifier mod2 = new BodyXModifier(0.3f, bubbleQueue[i].asEntity().q(), bowY, bubbleQueue[i].getBody(), 32);
                bubbleQueue[i].asEntity().a(mod2);
            }
        }

    }

    private boolean hasActiveBubble() {
        // The bubble, its entity and its body must all be non-null.
        return currentBubble != null && currentBubble.asEntity() != null && currentBubble.getBody() != null;
    }

    public final void registerBowArea(BowArea area) {
        gameHost.addBowArea(area);
    }

    @Override
    public final org.andengine.d.a.a.e getPhysicsWorld() {
        return gameHost.getPhysicsWorld();
    }

    /**
     * Sets TO_DESTROY before queuing, because addPendingBubble throws for any other state.
     */
    public void retireBubble(Bubble bubble) {
        bubble.setState(BubbleState.TO_DESTROY);
        pendingBubbles.addPendingBubble(bubble);
    }

    void onAreaTouched(a_2 event, org.andengine.c.d.d target, float relX, float relY) {
        // Touches are ignored while a shot is pending or no bubble is loaded.
        if (!canShoot || !hasActiveBubble())
            return;
        if (event.f()) {
            onPointerDown(event);
            SoundManager.getInstance().playSound(SoundEffect.BOW);
        } else if (event.h()) {
            onPointerMove(event);
        } else if (event.g()) {
            SoundManager.getInstance().playSound(SoundEffect.SHOT);
            fireBubble();
        }
    }

    /**
     * Only advances when a shot is pending, so repeated calls never shift the queue twice.
     */
    public synchronized void setReady(boolean activate) {
        if (activate)
            returnTimer.a(true);
        if (!canShoot) {
            advanceQueue();
            repositionQueue();
            canShoot = true;
        }
    }

    /**
     * Acts only while aiming and only for pointer ids 0 to 2, so a drag that leaves the bow area
     * still aims and shoots. Unlike onAreaTouched, it never starts aiming.
     */
    public boolean handleTouch(org.andengine.c.d.e scene, a_2 event) {
        final int id = event.e();
        if (!isValidPointer(id))
            return false;
        if (!aiming || !hasActiveBubble())
            return false;

        if (event.g()) {
            SoundManager.getInstance().playSound(SoundEffect.SHOT);
            fireBubble();
        } else if (event.h()) {
            this.onPointerMove(event);
        }
        return true;
    }

    public void releasePendingBubbles() {
        pendingBubbles.releaseBubbles();
    }
}

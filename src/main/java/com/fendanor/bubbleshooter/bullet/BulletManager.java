/*
 * Keeps the 12-column bubble grid in step with physics contacts and the score. attachBullet and
 * onBulletHit turn a contact into grid changes. popGroup and dropDisconnected take bubbles out of
 * the grid and queue them in pending. resolveBullets then destroys or drops every queued bubble,
 * adds its points and flushes the world's effects. getAttachedBubbles finds the cells still linked
 * to the top row, the set dropDisconnected takes. fillRows builds the starting rows, and
 * advanceRows moves every row down one and adds a new top row whose shape shiftFlag decides.
 */
package com.fendanor.bubbleshooter.bullet;

import android.graphics.PointF;
import android.util.SparseArray;

import com.fendanor.bubbleshooter.BubbleShooterActivity;
import com.fendanor.bubbleshooter.sound.SoundEffect;
import com.fendanor.bubbleshooter.physics.ContactType;
import com.fendanor.bubbleshooter.scene.level.LevelFormulas;
import com.fendanor.bubbleshooter.game.GameScene;
import com.fendanor.bubbleshooter.bubble.BubbleState;
import com.fendanor.bubbleshooter.bubble.AbstractBubble;
import com.fendanor.bubbleshooter.entity.ModelProvider;
import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;
import com.fendanor.bubbleshooter.manager.SoundManager;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Class responsible for managing behavior of fired bullets as well as all bubbles connected to grid.
 */

public class BulletManager {

    /**
     * Bubbles already removed from the grid and given a final state; resolveBullets handles each
     * one and then empties the list.
     */
    private final List<Bubble> pending;
    private final BubbleGrid grid;
    /**
     * Package-private so FallingBubbleRunnable and ScorePopupRunnable can reach the world through
     * the manager.
     */
    final BubbleWorld world;
    /**
     * True when the next row added by advanceRows has 12 cells at offset 0, false when it has 11
     * cells shifted by 32; it flips on every advance.
     */
    private boolean shiftFlag;

    public BulletManager(BubbleWorld world) {
        this.world = world;
        this.grid = new BubbleGrid();
        pending = new LinkedList<Bubble>();
    }


    /**
     * Gives each index the other given indices that GridNeighbors reports as its neighbours; every
     * pair is compared, so the cost grows with the square of the count.
     */
    private SparseArray<List<Integer>> buildAdjacency(List<Integer> indices) {
        SparseArray<List<Integer>> adjacency = new SparseArray<List<Integer>>();
        for (int index : indices) {
            List<Integer> neighbors = new LinkedList<Integer>();
            for (int other : indices) {
                if (index != other && GridNeighbors.areNeighbors(index, other, grid)) {
                    neighbors.add(other);
                }
            }
            adjacency.put(index, neighbors);
        }
        return adjacency;
    }

    /**
     * Depth-first flood fill: each occupied neighbour of the same color not yet in the set is
     * added and then filled from in turn, so the set ends up holding the whole same-color region.
     * The contains check stops revisits, and the caller must seed the set with the starting cell.
     */
    private void fillConnected(int column, int row, AbstractSet<Integer> set) {
        AbstractSet<Integer> neighbors = GridNeighbors.getAdjacentIndices(column, row, grid);

        BubbleColor color = grid.getBubble(column, row).getColor();
        for (int index : neighbors) {
            Bubble bubble = grid.getBubble(index);
            if (bubble != null) {
                BubbleColor neighColor = bubble.getColor();
                if (!set.contains(index) && color.compareTo(neighColor) == 0) {
                    set.add(index);
                    // Index to cell with 12 columns: index 30 gives column 6 and row 2.
                    int neighborColumn = index % 12;
                    int neighborRow = (index - neighborColumn) / 12;
                    fillConnected(neighborColumn, neighborRow, set);
                }
            }
        }
    }


    /**
     * Recursive depth-first walk where a null mark means unvisited, so each index enters res once
     * even when several top-row starts reach it.
     */
    private void collectReachable(int index, SparseArray<List<Integer>> adjacency, SparseArray<Boolean> marks, AbstractCollection<Integer> res) {
        if (marks.get(index) == null) {
            marks.put(index, Boolean.TRUE);
            res.add(index);
            for (Integer neighbor : adjacency.get(index)) {
                collectReachable(neighbor, adjacency, marks, res);
            }
        }
    }


    /**
     * Makes floating bubble fall out of level and increases score value.
     *
     * @param bubble floating bubble
     */
    private void popFloatingBubble(Bubble bubble) {
        // The popup position uses the same 12 and 32 offsets as destroyBubble;
        // ScoreAnimationListener keeps it for the "20" text that ScorePopupRunnable adds.
        float popupX = bubble.p() + 12;
        float popupY = bubble.q() + 32;
        addScore(20);
        bubble.a(new ScoreAnimationListener(this, 1, org.andengine.f.h.a.b.a(), bubble, popupX, popupY));
    }

    /**
     * Adds points to the score and enables the bomb and thunderbolt bonuses when their thresholds are crossed.
     *
     * @param value points to add
     */
    private void addScore(final int value) {
        // The running score lives in PreferenceStore, so each call reads it, adds the value and
        // writes it back.
        int score = PreferenceStore.getInstance().getInt(SettingKey.SCORE) + value;
        PreferenceStore.getInstance().put(SettingKey.SCORE, score);
        final int bombLimit = 700;
        int bombScore = PreferenceStore.getInstance().getInt(SettingKey.BOMBSCORE);
        final int thunderboltLimit = 1000;
        int thunderScore = PreferenceStore.getInstance().getInt(SettingKey.THUNDERSCORE);
        // Each bonus compares the score with the threshold it was last granted at. Example: score
        // goes from 690 to 710 with BOMBSCORE 0, so 710 - 0 >= 700, BOMBSCORE becomes 710 - 710 %
        // 700 = 700 and the bomb is enabled; the next grant needs a score of 1400.
        if (score - bombScore >= bombLimit) {
            PreferenceStore.getInstance().put(SettingKey.BOMBSCORE, score - score % bombLimit);
            PreferenceStore.getInstance().put(SettingKey.BOMB_ENABLED, 1);
        }
        if (score - thunderScore >= thunderboltLimit) {
            PreferenceStore.getInstance().put(SettingKey.THUNDERSCORE, score - score % thunderboltLimit);
            PreferenceStore.getInstance().put(SettingKey.THUNDERDBOLD_ENABLED, 1);
        }
    }

    /**
     * Method that handles destruction of bubble and adding its value to score.
     *
     * @param bubble bubble to destroy
     */
    private void destroyBubble(Bubble bubble) {
        // A bubble effect and a "10" text in the bubble's color are queued in the world, which
        // resolveBullets flushes after its loop; the bubble is detached and 10 points are added.
        float x = bubble.p() + 12;
        float y = bubble.q() + 32;
        world.addBubble(x, y, bubble.getColor().getRgb());
        world.addText(x, y, bubble.getColor().getRgb(), "10");
        bubble.detach();
        addScore(10);
    }

    /**
     * Method traverses grid in search of bubbles of same color.
     *
     * @param column column in grid
     * @param row    row in grid
     * @return set of indices of bubbles of same color which should be destroyed.
     */
    private AbstractSet<Integer> findSameColorGroup(int column, int row) {
        AbstractSet<Integer> indices = new HashSet<Integer>();
        // The starting cell is added here because fillConnected only ever adds neighbours.
        int index = row * 12 + column;
        indices.add(index);
        fillConnected(column, row, indices);
        return indices;
    }

    /**
     * Attaches bullet to grid when it is flying or
     * marks disconnected bubble as unattached
     *
     * @param contact contact of two bubbles
     * @return result of connecting
     */
    public synchronized int attachBullet(Contact contact) {
        Fixture fixture0 = contact.b();
        Fixture fixture1 = contact.c();

        Body body0 = fixture0.b();
        Body body1 = fixture1.b();
        Bubble bubble0 = (Bubble) body0.h();
        Bubble bubble1 = (Bubble) body1.h();
        Bubble flying;
        Bubble origin;
        // A contact can attach only when at least one bubble is already connected; that one
        // becomes origin and the other is the bullet to place.
        if (!bubble1.isConnected() && !bubble0.isConnected()) {
            return -1;
        } else if (bubble0.isConnected()) {
            flying = bubble1;
            origin = bubble0;
        } else {
            flying = bubble0;
            origin = bubble1;
        }
        Direction hitDirection;
        float offsetX;
        float offsetY;


        com.badlogic.gdx.a.a[] bufVectors = contact.a().a();
        // A NaN first vector gives no usable direction, so origin is set to NOT_CONNECTED and
        // nothing is attached.
        if (Float.isNaN(bufVectors[0].a) || Float.isNaN(bufVectors[0].b)) {
            origin.setState(BubbleState.NOT_CONNECTED);
            return -1;
        } else {
            // The hit direction picks a neighbouring cell of origin; the contact is rejected when
            // there is no such cell or it is already occupied.
            int index = origin.getIndex();
            hitDirection = GridNeighbors.getDirection(bufVectors, origin);
            int neighbor = GridNeighbors.getNeighbor(index, hitDirection, grid);
            if (neighbor != -1) {
                if (grid.getBubble(neighbor) != null) {
                    return -1;
                }
            } else {
                return -1;
            }
            // This offset is handed to FallingBubbleRunnable as the x and y for animateTo.
            PointF offset = GridNeighbors.getNeighborOffset(hitDirection, origin);

            int col = neighbor % 12;
            int row = (neighbor - col) / 12;
            offsetX = offset.x;
            offsetY = offset.y;
            // The bullet is made static, marked CONNECTED and stored in the grid before the
            // runnable is built, so later contacts already find the cell taken.
            flying.setBodyType(com.badlogic.gdx.physics.box2d.b.StaticBody);
            flying.setState(BubbleState.CONNECTED);
            grid.putBubble(col, row, flying);
            BubbleShooterActivity.instance.a(new FallingBubbleRunnable(this, flying, row, offsetX, offsetY, col));
            // Returns the new cell index; every rejected contact gives -1.
            return neighbor;
        }
    }

    /**
     * Example: with cells 3, 15 and 40 occupied and only 3 and 15 neighbours, the result is {3,
     * 15}, leaving 40 for dropDisconnected to remove.
     */
    public AbstractCollection<Integer> getAttachedBubbles() {
        List<Integer> occupied = GridNeighbors.findOccupiedIndices(grid);
        int count = occupied.size();
        SparseArray<Boolean> marks = new SparseArray<Boolean>();
        AbstractCollection<Integer> res = new HashSet<Integer>();
        if (count != 0) {
            SparseArray<List<Integer>> adjacency = buildAdjacency(occupied);
            // The result holds the occupied indices reachable from any occupied top-row cell through
            // neighbouring occupied cells.
            for (int index : occupied) {
                if (index < 12) {
                    collectReachable(index, adjacency, marks, res);
                }
            }
        }
        return res;
    }

    /**
     * Fills empty grid with bubbles
     *
     * @param rows number of rows to fill
     */
    public synchronized void fillRows(final int rows) {
        int offsetX;
        int columns;
        for (int row = 0; row < rows; row++) {
            // Row 0 sits 64 above GameScene.topMargin and each further row is 64 lower.
            int offsetY = GameScene.topMargin + (row - 1) * 64;
            // Even rows hold 12 bubbles at offset 0 and odd rows 11 bubbles shifted by half the 64
            // spacing.
            offsetX = row % 2 == 0 ? 0 : 64 / 2;
            columns = row % 2 == 0 ? 12 : 12 - 1;
            for (int i = 0; i < columns; i++) {
                int columnX = i * 64 + offsetX;
                Bubble bubble = BubbleFactory.createToConnect(world, columnX, offsetY, BubbleColor.randomForLevel());
                grid.putBubble(i, row, bubble);
                world.b(bubble);
                bubble.setState(BubbleState.CONNECTED);
                int level = PreferenceStore.getInstance().getInt(SettingKey.LEVEL);
                bubble.moveToRow(row, LevelFormulas.computeSpeed(level));
            }
        }
        // Example: after fillRows(3) shiftFlag is false, so the first row advanceRows adds has 11
        // shifted cells, the opposite shape of the old row 0 it pushes down.
        shiftFlag = rows % 2 == 0;
    }

    /**
     * starts animation of collapsing group of same-colored bubbles.
     *
     * @param column clicked column
     * @param row    clicked row
     */
    public synchronized void popGroup(int column, int row) {
        Bubble clickedBubble = grid.getBubble(column, row);
        if (clickedBubble != null) {
            AbstractSet<Integer> bubblesToPop = findSameColorGroup(column, row);
            // At least three same-color bubbles, the clicked one included, are needed to pop;
            // smaller groups leave the grid unchanged.
            if (bubblesToPop.size() > 2) {
                for (Integer index : bubblesToPop) {
                    Bubble bubble = grid.getBubble(index);
                    // Only bubbles still CONNECTED are queued, but every cell of the group is
                    // cleared.
                    if (bubble.isConnected()) {
                        bubble.setState(BubbleState.TO_DESTROY_AFTER_CONNECTING);
                        pending.add(bubble);
                    }
                    grid.removeBubble(index);
                }
                // The clicked bubble also gets index -1; the group contains it, so the loop has
                // already cleared its cell.
                clickedBubble.setState(BubbleState.TO_DESTROY_AFTER_CONNECTING);
                clickedBubble.setIndex(-1);
                grid.removeBubble(column, row);

            }
        }
    }

    /**
     * Walks all 12 by 11 cells and clears each occupied one whose index is not in attached.
     * Connected bubbles cleared this way become NOT_CONNECTED with index -1 and are queued, so
     * resolveBullets drops them for 20 points each.
     */
    public synchronized void dropDisconnected(AbstractCollection<Integer> attached) {
        for (int column = 0; column < 12; column++) {
            for (int row = 0; row < 11; row++) {
                int index = row * 12 + column;
                if (!attached.contains(index)) {
                    Bubble bubble = grid.getBubble(column, row);
                    if (bubble != null) {
                        if (bubble.isConnected()) {
                            bubble.setState(BubbleState.NOT_CONNECTED);
                            bubble.setIndex(-1);
                            pending.add(bubble);
                        }
                        grid.removeBubble(column, row);
                    }
                }
            }
        }
    }

    /**
     * @param duration duration of transition
     * @return false if a bubble already occupies the last row, true after the rows were shifted
     */
    public synchronized boolean advanceRows(final float duration) {
        // Scans from the bottom row up and from the last column back, so each bubble moves into a
        // cell already emptied. Row 10 is scanned first, so a bubble there returns false before
        // any bubble moves.
        for (int row = 10; row >= 0; row--) {
            for (int j = 11; j >= 0; j--) {
                Bubble bubble = grid.getBubble(j, row);
                if (bubble != null) {
                    if (row == 10) {
                        return false;
                    }
                    bubble.setBodyType(com.badlogic.gdx.physics.box2d.b.StaticBody);
                    bubble.moveToRow(row, duration);
                    grid.putBubble(j, row + 1, bubble);
                    grid.removeBubble(j, row);
                }
            }
        }
        // The new top row's shape comes from shiftFlag, and its bubbles start 64 above topMargin
        // like row 0 in fillRows.
        int offsetX = (shiftFlag) ? 0 : 64 / 2;
        int columns = shiftFlag ? 12 : 12 - 1;
        for (int i = 0; i < columns; i++) {
            int columnX = i * 64 + offsetX;
            int columnY = GameScene.topMargin - 64;
            BubbleColor color = BubbleColor.randomForLevel();
            Bubble bubble = BubbleFactory.createToConnect(world, columnX, columnY, color);
            grid.putBubble(i, 0, bubble);
        }

        shiftFlag = !shiftFlag;
        return true;
    }

    public Bubble getBubble(int column, int row) {
        return grid.getBubble(column, row);
    }

    /**
     * Handles each queued bubble by state: both destroy states get the 10-point effect,
     * NOT_CONNECTED gets the 20-point fall, and any other state throws. Afterwards the queue is
     * emptied, bubble effects are flushed, BOOM plays if any bubble was handled, and texts are
     * flushed.
     */
    public void resolveBullets() {
        boolean shouldShake = false;
        for (Bubble bubble : pending) {
            if (bubble != null) {
                switch (bubble.getState()) {
                    case TO_DESTROY:
                        destroyBubble(bubble);
                        shouldShake = true;
                        break;
                    case TO_DESTROY_AFTER_CONNECTING:
                        destroyBubble(bubble);
                        shouldShake = true;
                        break;
                    case NOT_CONNECTED:
                        popFloatingBubble(bubble);
                        shouldShake = true;
                        break;
                    default:
                        throw new IllegalStateException("Bad bullet state.");

                }
            }
        }
        // Clearing here keeps a bubble from being handled and scored again on the next call.
        pending.clear();
        world.flushBubbles();
        if (shouldShake) {
            SoundManager.getInstance().playSound(SoundEffect.BOOM);
        }
        world.flushTexts();
    }

    /**
     * The special bullet is bubble0 when its model is FlyingBomb or FlyingThunderbolt, otherwise
     * bubble1; the other body must be a Bubble.
     */
    public void onBulletHit(Contact contact) {
        Fixture fixture0 = contact.b();
        Fixture fixture1 = contact.c();

        Body body0 = fixture0.b();
        Body body1 = fixture1.b();
        ModelProvider bubble0 = (ModelProvider) body0.h();
        ModelProvider bubble1 = (ModelProvider) body1.h();
        ContactType type = bubble0.getModel();
        AbstractBubble specialBullet;
        Bubble origin;
        if (ContactType.FlyingBomb.equals(type) || ContactType.FlyingThunderbolt.equals(type)) {
            specialBullet = (AbstractBubble) bubble0;
            origin = (Bubble) bubble1;
        } else {
            specialBullet = (AbstractBubble) bubble1;
            origin = (Bubble) bubble0;
        }
        // The special bullet is made static before any check, so it stops even when nothing is
        // removed.
        specialBullet.setBodyType(com.badlogic.gdx.physics.box2d.b.StaticBody);
        if (!origin.isConnected()) {
            return;
        }

        com.badlogic.gdx.a.a[] bufVectors = contact.a().a();
        if (Float.isNaN(bufVectors[0].a) || Float.isNaN(bufVectors[0].b)) {
            return;
        }
        // Same neighbour lookup as attachBullet, but here an occupied cell is not rejected.
        Direction hitDirection = GridNeighbors.getDirection(bufVectors, origin);
        int index = origin.getIndex();
        int neighbor = GridNeighbors.getNeighbor(index, hitDirection, grid);
        // No cell in the hit direction (below the last row, or off an edge): nothing is removed.
        if (neighbor == -1) {
            return;
        }

        switch (specialBullet.getType()) {
//Handling thunderbolt
            case THUNDERBOLT:
                // Thunderbolt clears every occupied cell in the hit cell's row and queues those
                // bubbles as TO_DESTROY.
                int col = neighbor % 12;
                int row = (neighbor - col) / 12;
                // maxY starts at origin.q() plus 64 and is replaced by q() of each removed bubble,
                // so the rightmost removed one sets the value for showLightning.
                int maxY = (int) origin.q() + 64;
                for (int i = 0; i < 12; i++) {
                    Bubble bubble = grid.getBubble(i, row);
                    if (bubble != null) {
                        bubble.setState(BubbleState.TO_DESTROY);
                        pending.add(bubble);
                        grid.removeBubble(i, row);
                        maxY = (int) bubble.q();
                    }
                }
                world.showLightning(maxY);
                break;
//Handling Bomb
            case BOMB:
                // Bomb queues connected bubbles from the cells GridNeighbors lists around the hit
                // cell as TO_DESTROY.
                int[] neighbors = GridNeighbors.getNeighbors(neighbor, grid);
                for (int i : neighbors) {
                    if (i > 12) {
                        Bubble bubble = grid.getBubble(i);
                        if (bubble != null && bubble.isConnected()) {
                            bubble.setState(BubbleState.TO_DESTROY);
                            pending.add(bubble);
                            grid.removeBubble(i);
                        }
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported state of bullet.");
        }
        // Either case can cut bubbles off from the top, so the world is asked to drop them.
        world.dropDisconnected();
    }
}

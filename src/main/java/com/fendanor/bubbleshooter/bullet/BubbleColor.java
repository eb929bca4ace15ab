/*
 * Six bubble colors each hold a fixed RGB value, and randomForLevel draws one at random from a set
 * that grows with the level saved in PreferenceStore.
 */
package com.fendanor.bubbleshooter.bullet;

import com.fendanor.bubbleshooter.settings.PreferenceStore;
import com.fendanor.bubbleshooter.settings.SettingKey;

import java.security.SecureRandom;
import java.util.EnumSet;
import java.util.Set;

/**
 * A value class representing the color of a game bubble.
 */
public enum BubbleColor {

    BLUE(new org.andengine.f.d.a(0, 1, 1)),
    /**
     * Quotients without an f suffix, such as 0 / 255 and 255 / 255, use integer division and give
     * 0 and 1. The ones with an f keep their fraction.
     */
    PURPLE(new org.andengine.f.d.a(150f / 255, 0 / 255, 255 / 255)),
    GREEN(new org.andengine.f.d.a(0 / 255, 200f / 255, 25f / 255)),
    RED(new org.andengine.f.d.a(240f / 255, 20f / 255, 90f / 255)),
    ORANGE(new org.andengine.f.d.a(255 / 255, 87f / 255, 27f / 255)),
    YELLOW(new org.andengine.f.d.a(255 / 255, 201f / 255, 27f / 255)),
    ;

    private static BubbleColor randomBubble(final BubbleColor[] bubbleColors) {
        // A new SecureRandom is made on each call. nextInt(length) picks each index with equal
        // chance and would throw on an empty array, which randomForLevel never passes.
        final SecureRandom generator = new SecureRandom();
        return bubbleColors[generator.nextInt(bubbleColors.length)];
    }

    public static BubbleColor randomForLevel() {

        final Set<BubbleColor> bubbleColors;
        int levelNo = PreferenceStore.getInstance().getInt(SettingKey.LEVEL);

        // Levels come in pairs, and each pair adds one color. Level 9 and above, and any value
        // below 1, get all six.
        switch (levelNo) {
            case 1:
            case 2:
                bubbleColors = EnumSet.of(YELLOW, PURPLE);
                break;

            case 3:
            case 4:
                bubbleColors = EnumSet.of(YELLOW, PURPLE, GREEN);
                break;

            case 5:
            case 6:
                bubbleColors = EnumSet.of(YELLOW, PURPLE, GREEN, RED);
                break;

            case 7:
            case 8:
                bubbleColors = EnumSet.of(YELLOW, PURPLE, GREEN, RED, ORANGE);
                break;

            default:
                bubbleColors = EnumSet.of(YELLOW, PURPLE, GREEN, RED, ORANGE, BLUE);
                break;
        }

        // EnumSet keeps declaration order, so level 5 yields [PURPLE, GREEN, RED, YELLOW] and
        // index 2 picks RED.
        return randomBubble(bubbleColors.toArray(new BubbleColor[bubbleColors.size()]));
    }

    private final org.andengine.f.d.a rgb;

    BubbleColor(org.andengine.f.d.a rgb) {
        this.rgb = rgb;
    }

    public org.andengine.f.d.a getRgb() {
        return rgb;
    }
}

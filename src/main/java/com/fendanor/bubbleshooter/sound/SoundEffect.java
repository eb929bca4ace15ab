/*
 * Keys for the nine sound effects; SoundManager loads a file for each and plays it by key.
 */
package com.fendanor.bubbleshooter.sound;

public enum SoundEffect {
    BUTTON, SHOT, BOMB, BOUNCE,
    CONNECTION, BOW, BOOM, THUNDERBOLT, START
}

/*
 * Keys for the two music tracks SoundManager loads and plays: the menu track and the game track.
 */
package com.fendanor.bubbleshooter.sound;

public enum MusicScene {
    MENU, GAME
}

/*
 * Names for twelve entity textures, from bubbles and bow parts to particles.
 */
package com.fendanor.bubbleshooter.shader;

public enum EntityTextureType {
    BUBBLE,
    BOW_AREA,
    BOW,
    POCKET,
    THUNDERBOLT,
    BOMB,
    PARTICLE_BOOM,
    PARTICLE_BOMB,
    PARTICLE_LIGHTNING,
    PARTICLE_POINT,
    GAME_FIELD,
    PAUSE_BUTTON
}

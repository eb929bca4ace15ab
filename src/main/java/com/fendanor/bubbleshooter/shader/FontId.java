/*
 * Three font keys; AnimatedTextPool asks TextureManager for ANIMATED_TEXT_FONT.
 */
package com.fendanor.bubbleshooter.shader;

public enum FontId {
    MENU_FONT,
    ANIMATED_TEXT_FONT,
    SPLASH_FONT
}

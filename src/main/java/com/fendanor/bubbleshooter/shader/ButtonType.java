/*
 * Three button kinds, menu, sound and music, with no extra data.
 */
package com.fendanor.bubbleshooter.shader;

public enum ButtonType {
    BUTTON_MENU,
    BUTTON_SOUND,
    BUTTON_MUSIC
}

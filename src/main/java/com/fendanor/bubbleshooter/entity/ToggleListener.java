/*
 * Receives each ToggleButton switch, one method per new state, with event coordinates.
 */
package com.fendanor.bubbleshooter.entity;

public interface ToggleListener {

    void onToggledOn(ToggleButton button, float x, float y);

    void onToggledOff(ToggleButton button, float x, float y);
}

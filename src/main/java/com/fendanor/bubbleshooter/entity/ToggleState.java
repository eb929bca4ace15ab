/*
 * Two toggle states, each with the int that ToggleButton passes to a: ON is 0, OFF is 1.
 */
package com.fendanor.bubbleshooter.entity;

public enum ToggleState {
    ON(0),
    OFF(1);

    private final int value;

    ToggleState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

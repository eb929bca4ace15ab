/*
 * A one-constant enumeration of border kinds, holding only ROW_BORDER.
 */
package com.fendanor.bubbleshooter.shader;

public enum BorderType {
    ROW_BORDER
}

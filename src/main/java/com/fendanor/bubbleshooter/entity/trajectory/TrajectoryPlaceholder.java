/*
 * An empty package-private class with no fields or methods.
 */
package com.fendanor.bubbleshooter.entity.trajectory;

class TrajectoryPlaceholder {
}

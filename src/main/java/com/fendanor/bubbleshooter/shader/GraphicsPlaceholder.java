/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.fendanor.bubbleshooter.shader;

public class GraphicsPlaceholder
{
}

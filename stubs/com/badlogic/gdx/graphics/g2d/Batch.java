/** Stand-in for the game engine's sprite batch interface: the type the draw overrides take (the code calls the batch through j). */
package com.badlogic.gdx.graphics.g2d;

public interface Batch {
}

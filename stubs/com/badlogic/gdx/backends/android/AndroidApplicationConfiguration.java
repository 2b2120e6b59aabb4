/** Stand-in for the game engine's Android configuration; the accelerometer is read while the activity runs if set. */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
}

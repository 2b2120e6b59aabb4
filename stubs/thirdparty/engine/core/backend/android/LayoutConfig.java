/** Stand-in for the game engine's Android configuration; the accelerometer is read while the activity runs if set. */
package thirdparty.engine.core.backend.android;

public class LayoutConfig {
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
}

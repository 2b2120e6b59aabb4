/** Stand-in for the game engine's scaling rules: stretch fills the target size. */
package com.badlogic.gdx.utils;

public abstract class Scaling {
	public static final Scaling stretch = new Scaling() {
		@Override
		public com.badlogic.gdx.math.x apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
			return new com.badlogic.gdx.math.x().a(targetWidth, targetHeight);
		}
	};

	/** The size of a source scaled into a target by this rule. */
	public abstract com.badlogic.gdx.math.x apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight);
}

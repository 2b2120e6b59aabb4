/** Stand-in for the game engine's scissor helper: the screen-pixel rectangle of a world area (moved by the transform's translation). */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.v;

import com.badlogic.gdx.graphics.Camera;

public class ScissorStack {
	public static void calculateScissors(Camera camera, float viewportX, float viewportY, float viewportWidth, float viewportHeight,
			Matrix4 transform, v area, v scissor) {
		float sx = viewportWidth / camera.viewportWidth, sy = viewportHeight / camera.viewportHeight;
		float left = camera.position.f - camera.viewportWidth / 2f, bottom = camera.position.g - camera.viewportHeight / 2f;
		scissor.x = Math.round(viewportX + (area.x + transform.val[12] - left) * sx);
		scissor.y = Math.round(viewportY + (area.y + transform.val[13] - bottom) * sy);
		scissor.width = Math.round(area.width * sx);
		scissor.height = Math.round(area.height * sy);
	}
}

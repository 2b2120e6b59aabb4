/*
 * Stands in for the Ken Burns view library's Transition: one zoom-and-pan move from a start to an
 * end scale and offset (fractions of the free room) over a duration.
 */
package com.flaviofaria.kenburnsview;

public class Transition {
	final float fromScale, toScale, fromX, toX, fromY, toY;
	final long duration;

	Transition(float fromScale, float toScale, float fromX, float toX, float fromY, float toY, long duration) {
		this.fromScale = fromScale;
		this.toScale = toScale;
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.duration = duration;
	}
}

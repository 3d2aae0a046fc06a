package com.melbelix.engine;

/**
 * Axis-aligned box from (minX, minY) to (maxX, maxY), edges included.
 */
public class Rect {
	public float minX, minY, maxX, maxY;

	public Rect(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public boolean InRect(Pos p) {
		return minX <= p.x && p.x <= maxX && minY <= p.y && p.y <= maxY;
	}
}

/*
 * Stand-in for the WiEngine 2D engine's rectangle: origin at the lower left, then width and height.
 */
package com.wiyun.engine.types;

public class WYRect {
	public float x, y, width, height;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = width;
		r.height = height;
		return r;
	}

	public boolean containsPoint(float px, float py) {
		return px >= x && py >= y && px <= x + width && py <= y + height;
	}
}

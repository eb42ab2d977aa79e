/*
 * Stand-in for the WiEngine 2D engine's MoveTo: moves its node in a straight line.
 */
package com.wiyun.engine.actions;

public class MoveTo extends Action {
	private final float startX, startY, endX, endY;

	protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	@Override
	protected void update(float progress) {
		getTarget().setPosition(startX + (endX - startX) * progress, startY + (endY - startY) * progress);
	}
}

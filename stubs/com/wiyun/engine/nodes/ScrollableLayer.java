/*
 * Stand-in for the WiEngine 2D engine's ScrollableLayer: a drag moves its scrollable children along
 * one axis; a touch on one of its buttons goes to that button.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class ScrollableLayer extends Layer {
	private final Node content = new Node();
	private boolean vertical;
	private float lastX, lastY;

	protected ScrollableLayer() {
		setTouchEnabled(true);
		addChild(content);
	}

	public static ScrollableLayer make() {
		return new ScrollableLayer();
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void addScrollableChild(Node child) {
		content.addChild(child);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (vertical) {
			content.setPosition(content.getPositionX(), content.getPositionY() + event.getY() - lastY);
		} else {
			content.setPosition(content.getPositionX() + event.getX() - lastX, content.getPositionY());
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}

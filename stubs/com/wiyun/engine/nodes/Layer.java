/*
 * Stand-in for the WiEngine 2D engine's Layer: a design-sized node that takes touches when touch is
 * enabled.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	private boolean touchEnabled;

	public Layer() {
		setRelativeAnchorPoint(false);
		setContentSize(Director.getInstance().width, Director.getInstance().height);
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	@Override
	boolean isTouchTarget() {
		return touchEnabled;
	}

	@Override
	boolean touchBegan(MotionEvent event) {
		return wyTouchesBegan(event);
	}

	@Override
	void touchMoved(MotionEvent event) {
		wyTouchesMoved(event);
	}

	@Override
	void touchEnded(MotionEvent event, boolean cancelled) {
		if (cancelled) {
			wyTouchesCancelled(event);
		} else {
			wyTouchesEnded(event);
		}
	}
}

/*
 * Stand-in for the WiEngine 2D engine's Button: shows its normal, selected or disabled sprite, and
 * fires its selector when a touch starts and ends on it while it is enabled and visible.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final Sprite normal, selected, disabled;
	private final TargetSelector selector;
	private boolean pressed;

	protected Button(Sprite normal, Sprite selected, Sprite disabled, TargetSelector selector) {
		this.normal = normal;
		this.selected = selected;
		this.disabled = disabled;
		this.selector = selector;
		for (Sprite s : new Sprite[] { normal, selected, disabled }) {
			if (s != null) {
				s.setAnchor(0, 0);
				s.setPosition(0, 0);
				addChild(s);
			}
		}
		setContentSize(normal.getWidth(), normal.getHeight());
		refresh();
	}

	public static Button make(Sprite normal, Sprite selected, Sprite disabled, Sprite focused, Object target,
			String selector) {
		return make(normal, selected, disabled, focused, new TargetSelector(target, selector, null));
	}

	/** The focused sprite is not kept: without keys nothing takes focus. */
	public static Button make(Sprite normal, Sprite selected, Sprite disabled, Sprite focused, TargetSelector selector) {
		return new Button(normal, selected, disabled, selector);
	}

	/** A null texture leaves that state's image as it is. */
	public void setTexture(Texture2D normal, Texture2D selected, Texture2D disabled, Texture2D focused) {
		if (normal != null) {
			this.normal.setTexture(normal);
			setContentSize(this.normal.getWidth(), this.normal.getHeight());
		}
		if (selected != null && this.selected != null) {
			this.selected.setTexture(selected);
		}
		if (disabled != null && this.disabled != null) {
			this.disabled.setTexture(disabled);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		refresh();
	}

	private void refresh() {
		boolean off = !isEnabled() && disabled != null, down = pressed && selected != null && !off;
		normal.setVisible(!off && !down);
		if (selected != null) {
			selected.setVisible(down);
		}
		if (disabled != null) {
			disabled.setVisible(off);
		}
	}

	@Override
	boolean isTouchTarget() {
		return isEnabled();
	}

	@Override
	boolean touchBegan(MotionEvent event) {
		pressed = hitTest(event.getX(), event.getY());
		refresh();
		return pressed;
	}

	@Override
	void touchEnded(MotionEvent event, boolean cancelled) {
		pressed = false;
		refresh();
		if (!cancelled && isEnabled() && hitTest(event.getX(), event.getY())) {
			selector.invoke();
		}
	}
}

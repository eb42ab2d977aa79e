/*
 * Stand-in for the WiEngine 2D engine's Label: a node holding a line of text (not drawn here).
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private final String text;

	protected Label(String text, float size) {
		this.text = text;
		setContentSize(text.length() * size / 2, size);
	}

	public static Label make(String text) {
		return make(text, 20);
	}

	public static Label make(String text, float size) {
		return new Label(text, size);
	}

	public String getText() {
		return text;
	}

	/** The colour is not kept: nothing is drawn. */
	public void setColor(WYColor3B color) {
	}
}

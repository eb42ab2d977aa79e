/*
 * Stand-in for the WiEngine 2D engine's Dialog: a modal layer over the running scene with a
 * background, a title, a message and a row of buttons; a button press dismisses it, then fires that
 * button's selector, if any.
 */
package com.wiyun.engine.dialog;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class Dialog extends Layer {
	private final Sprite background;
	private final ArrayList<Button> buttons = new ArrayList<Button>();
	private final ArrayList<TargetSelector> selectors = new ArrayList<TargetSelector>();

	protected Dialog(Sprite background, Label title, Label message) {
		this.background = background;
		setTouchEnabled(true);
		setTouchPriority(Integer.MAX_VALUE);
		background.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(background);
		if (title != null) {
			title.setPosition(getWidth() / 2, getHeight() / 2 + background.getHeight() / 2 - 50);
			addChild(title, 1);
		}
		message.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(message, 1);
	}

	public static Dialog make(Sprite background, Label title, Label message) {
		return new Dialog(background, title, message);
	}

	/** A button showing the sprite's image and the label; a null selector only dismisses. */
	public void addButton(Sprite image, Label label, TargetSelector selector) {
		Button button = Button.make(Sprite.make(image.getTexture()), null, null, null,
				new TargetSelector(this, "buttonClicked(int)", new Object[] { buttons.size() }));
		button.setTouchPriority(Integer.MAX_VALUE);
		if (label != null) {
			label.setPosition(button.getWidth() / 2, button.getHeight() / 2);
			button.addChild(label, 1);
		}
		buttons.add(button);
		selectors.add(selector);
		addChild(button, 2);
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setPosition(getWidth() / 2 + (i - (buttons.size() - 1) / 2f) * 160,
					getHeight() / 2 - background.getHeight() / 2 + 60);
		}
	}

	public void show(boolean animated) {
		Director.getInstance().getRunningScene().addChild(this, Integer.MAX_VALUE);
	}

	public void dismiss() {
		if (getParent() != null) {
			getParent().removeChild(this, true);
		}
	}

	public void buttonClicked(int index) {
		dismiss();
		if (selectors.get(index) != null) {
			selectors.get(index).invoke();
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}
}

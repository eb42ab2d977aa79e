/*
 * Replacement for the maker's shared game framework (not available): holds the dialog look the app
 * sets and builds engine dialogs from it.
 */
package com.zenlerix.framework.widget;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;

public class MKDialogFactory {
	private static final MKDialogFactory INSTANCE = new MKDialogFactory();
	private String bgPath, btnPath, cancelPath, okPath;
	private WYColor3B textColor;
	private float textSize = 20, labelWidth, labelHeight;

	public static MKDialogFactory getInstance() {
		return INSTANCE;
	}

	public void setBgPath(String path) {
		bgPath = path;
	}

	public void setBtnPath(String path) {
		btnPath = path;
	}

	public void setBntCanclePath(String path) {
		cancelPath = path;
	}

	public void setOkPath(String path) {
		okPath = path;
	}

	public String getBtnPath() {
		return btnPath;
	}

	public String getBntCanclePath() {
		return cancelPath;
	}

	public String getOkPath() {
		return okPath;
	}

	public void setDialog_text_color(WYColor3B color) {
		textColor = color;
	}

	/** Wrapping width and font are a renderer's business; none draws here. */
	public void setDialog_text_width(float width) {
	}

	public void setDialog_text_style(String font) {
	}

	public void setLabelContenSize(float width, float height) {
		labelWidth = width;
		labelHeight = height;
	}

	public void setDialog_text_size(float size) {
		textSize = size;
	}

	/** A dialog on the frame image with the title, if any, and the message in the set look. */
	public Dialog createDialog(String title, String message) {
		Label titleLabel = title == null ? null : Label.make(title, textSize);
		Label messageLabel = Label.make(message, textSize);
		messageLabel.setContentSize(labelWidth, labelHeight);
		for (Label label : new Label[] { titleLabel, messageLabel }) {
			if (label != null) {
				label.setColor(textColor);
			}
		}
		return Dialog.make(Sprite.make(Texture2D.make(bgPath)), titleLabel, messageLabel);
	}
}

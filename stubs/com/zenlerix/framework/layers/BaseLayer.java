/*
 * Replacement for the maker's shared game framework (not available): the base of every game layer.
 * It holds the context, textures, audio and dialog buttons, drags movable sprites when touch is
 * enabled, and offers hooks that the scenes and dialogs call.
 */
package com.zenlerix.framework.layers;

import android.content.Context;
import android.view.MotionEvent;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.utils.TargetSelector;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.audio.Audio;
import com.zenlerix.framework.scene.GameScene;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.zenlerix.framework.util.TextureManagerUtil;
import com.zenlerix.framework.widget.MKDialogFactory;

import java.util.List;

public class BaseLayer extends ColorLayer {
	protected Context context = Director.getInstance().getContext();
	protected TextureManagerUtil mTextureManagerUtil = TextureManagerUtil.getInstance();
	protected Audio mAudio = Audio.getInstance();
	protected GameScene gameScene;
	protected Label labelOk, labelCancel;
	/** Dialog button images: yes (OK of a question), no, and a lone OK. */
	protected Sprite btnYes, btnCancel, btnOk;
	private int dialogType;
	private MKSprite dragged;
	private float lastX, lastY;

	public BaseLayer() {
		this(new WYColor4B(0, 0, 0, 0));
	}

	public BaseLayer(WYColor4B color) {
		super(color);
		MKDialogFactory factory = MKDialogFactory.getInstance();
		btnYes = Sprite.make(mTextureManagerUtil.createTexture(factory.getBtnPath(), null));
		btnCancel = Sprite.make(mTextureManagerUtil.createTexture(factory.getBntCanclePath(), null));
		btnOk = Sprite.make(mTextureManagerUtil.createTexture(factory.getOkPath(), null));
	}

	/** Sets the values a layer builds from; base layers call it before they build. */
	public void initNecessaryInfo() {
	}

	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	/** Back key: true when the layer took it. */
	public boolean onBack() {
		return false;
	}

	/** The layer is in front again. */
	public void resume(boolean is) {
	}

	/** The layer above this one was taken away. */
	public void onReAdd() {
	}

	public void reset() {
	}

	protected void destory() {
	}

	@Override
	public void cleanup() {
		destory();
		super.cleanup();
	}

	public float DP(float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	/** An OK/Cancel question; OK of type 1 goes back to the home scene, of type 2 resets. */
	public Dialog getDialog(String title, String message, int type) {
		dialogType = type;
		Dialog d = MKDialogFactory.getInstance().createDialog(title, message);
		d.addButton(btnYes, labelOk, new TargetSelector(this, "btnOkClick_new(Object)", new Object[] { d }));
		d.addButton(btnCancel, labelCancel, null);
		return d;
	}

	public void btnOkClick_new(Object d) {
		if (dialogType == 1) {
			BaseActivity.backToHome();
		} else if (dialogType == 2) {
			reset();
		}
	}

	/** The array of a category: per item, the shop package that unlocks it, or -1. */
	protected String[] getCategoryItems(String category) {
		try {
			return context.getResources().getStringArray(BaseActivity.stringArrayClass.getField(category).getInt(null));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no array " + category, e);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		dragged = movableAt(this, event.getX(), event.getY());
		lastX = event.getX();
		lastY = event.getY();
		return dragged != null;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (dragged != null) {
			dragged.dragBy(event.getX() - lastX, event.getY() - lastY, event);
			lastX = event.getX();
			lastY = event.getY();
		}
		return dragged != null;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (dragged != null) {
			dragged.release(event);
			dragged = null;
			return true;
		}
		return false;
	}

	private static MKSprite movableAt(Node node, float x, float y) {
		List<Node> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			Node child = children.get(i);
			if (child.isVisible() && child.isEnabled()) {
				MKSprite found = movableAt(child, x, y);
				if (found != null) {
					return found;
				}
				if (child instanceof MKSprite && ((MKSprite) child).isMovable() && child.hitTest(x, y)) {
					return (MKSprite) child;
				}
			}
		}
		return null;
	}
}

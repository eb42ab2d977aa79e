/*
 * Replacement for the maker's shared game framework (not available): a sprite that can be movable,
 * dragged by touches its layer passes on, telling its listener of each move and of the release.
 */
package com.zenlerix.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.zenlerix.framework.app.base.BaseApplication;

public class MKSprite extends Sprite {
	public interface OnMKSpriteTouchListener {
		/** direction: 0 up, 1 right, 2 down, 3 left. */
		void onMoveSprite(MKSprite sprite, int tag, int direction, MotionEvent event);

		void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event);
	}

	private final boolean movable;
	private OnMKSpriteTouchListener listener;

	public MKSprite(Texture2D texture) {
		this(texture, false);
	}

	public MKSprite(Texture2D texture, boolean movable) {
		super(texture);
		this.movable = movable;
	}

	/** Covers the whole design area, so children are placed in screen coordinates. */
	public void setAutoFit(boolean autoFit) {
		if (autoFit) {
			setContentSize(BaseApplication.BASE_WIDTH, BaseApplication.BASE_HEIGHT);
			setPosition(BaseApplication.BASE_WIDTH / 2, BaseApplication.BASE_HEIGHT / 2);
		}
	}

	public boolean isMovable() {
		return movable;
	}

	public void setOnMKSpriteTouchListener(OnMKSpriteTouchListener listener) {
		this.listener = listener;
	}

	public void runActionForever(Action action) {
		runAction(RepeatForever.make(action));
	}

	public void runActionSeq(Action... actions) {
		runAction(Sequence.make(actions));
	}

	public void dragBy(float dx, float dy, MotionEvent event) {
		moveTo(getPositionX() + dx, getPositionY() + dy);
		if (listener != null) {
			int direction = Math.abs(dy) >= Math.abs(dx) ? (dy >= 0 ? 0 : 2) : (dx > 0 ? 1 : 3);
			listener.onMoveSprite(this, getTag(), direction, event);
		}
	}

	public void release(MotionEvent event) {
		if (listener != null) {
			listener.onClickUpSprite(this, getTag(), event);
		}
	}

	protected void moveTo(float x, float y) {
		setPosition(x, y);
	}
}

/*
 * Replacement for the maker's shared game framework (not available): one step of an operate layer,
 * told of its movable sprites' drags.
 */
package com.zenlerix.framework.layers;

import android.view.MotionEvent;

import com.zenlerix.framework.sprtite.extend.MKSprite;

public class StepLayer extends BaseLayer implements MKSprite.OnMKSpriteTouchListener {
	protected BaseOperateLayer mOperateParent;

	public StepLayer(BaseOperateLayer mOperateParent) {
		this.mOperateParent = mOperateParent;
		setTouchEnabled(true);
	}

	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int direction, MotionEvent ev) {
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent ev) {
	}

	/** The step's work is done: the parent's next button shows. */
	public void OperateEnd(Object o) {
		mOperateParent.getBtn_next().setVisible(true);
	}

	public void End() {
	}

	public void pause() {
	}

	/** The step leaves the screen. */
	public void onRemoved() {
	}

	@Override
	public void cleanup() {
		onRemoved();
		super.cleanup();
	}
}

/*
 * Replacement for the maker's shared game framework (not available): a layer of steps, with its
 * background, a back button and a next button that shows once a step has ended.
 */
package com.zenlerix.framework.layers;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;

public class BaseOperateLayer extends BaseLayer {
	protected String bgPath, btnPath;
	protected float btnX, btnY;
	protected Button btn_next;
	private StepLayer step;

	public BaseOperateLayer() {
		initNecessaryInfo();
		Sprite bg = Sprite.make(mTextureManagerUtil.createTexture(bgPath, null));
		bg.setAnchor(0, 0);
		addChild(bg, -1);
		Button back = Button.make(Sprite.make(mTextureManagerUtil.createTexture(btnPath, null)), null, null, null, this,
				"btnClick");
		back.setPosition(btnX, btnY);
		addChild(back, 10);
		btn_next = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/ui/ui02_btn_next.png", null)), null,
				null, null, this, "nextClick");
		btn_next.setPosition(420, 760);
		btn_next.setVisible(false);
		addChild(btn_next, 10);
	}

	public Button getBtn_next() {
		return btn_next;
	}

	public void doFirstStep(StepLayer step) {
		this.step = step;
		addChild(step, 1);
	}

	/** Back: ends the current step. */
	public void btnClick() {
		step.End();
	}

	/** Next: ends the step; no step follows the first here, so all are complete. */
	public void nextClick() {
		step.End();
		completeAllStep();
	}

	public void completeAllStep() {
	}
}

/*
 * Stand-in for the WiEngine 2D engine's RepeatForever: starts its action again each time it ends.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private final Action action;

	protected RepeatForever(Action action) {
		super(0);
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		action.start(target);
	}

	@Override
	public void step(float dt) {
		action.step(dt);
		if (action.isDone()) {
			action.start(getTarget());
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	protected void update(float progress) {
	}
}

/*
 * Stand-in for the WiEngine 2D engine's CallFunc: calls a method of its target once.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends Action {
	private final TargetSelector selector;

	protected CallFunc(TargetSelector selector) {
		super(0);
		this.selector = selector;
	}

	public static CallFunc make(Object target, String method) {
		return new CallFunc(new TargetSelector(target, method, null));
	}

	@Override
	protected void update(float progress) {
		selector.invoke();
	}
}

/*
 * Stand-in for the WiEngine 2D engine's Sequence: runs its actions one after another.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	protected Sequence(Action... actions) {
		super(0);
		this.actions = actions;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		index = 0;
		actions[0].start(target);
	}

	@Override
	public void step(float dt) {
		while (index < actions.length) {
			actions[index].step(dt);
			dt = 0;
			if (!actions[index].isDone()) {
				return;
			}
			if (++index < actions.length) {
				actions[index].start(getTarget());
			}
		}
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}

	@Override
	protected void update(float progress) {
	}
}

/*
 * Stand-in for the WiEngine 2D engine's actions: an action runs on a node for a duration, advanced by
 * the Director's frame loop.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	protected final float duration;
	protected float elapsed;
	private Node target;

	protected Action(float duration) {
		this.duration = duration;
	}

	public void start(Node target) {
		this.target = target;
		elapsed = 0;
	}

	public void step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	public boolean isDone() {
		return elapsed >= duration;
	}

	/** Brings the target to the given share, 0 to 1, of the action. */
	protected abstract void update(float progress);

	public Node getTarget() {
		return target;
	}

	public Action autoRelease() {
		return this;
	}
}

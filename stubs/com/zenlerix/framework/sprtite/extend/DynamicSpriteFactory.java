/*
 * Replacement for the maker's shared game framework (not available): pauses and resumes the actions
 * of the running scene.
 */
package com.zenlerix.framework.sprtite.extend;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

public class DynamicSpriteFactory {
	private static final DynamicSpriteFactory INSTANCE = new DynamicSpriteFactory();

	public static DynamicSpriteFactory getInstance() {
		return INSTANCE;
	}

	public void pasue() {
		setPaused(Director.getInstance().getRunningScene(), true);
	}

	public void resume() {
		setPaused(Director.getInstance().getRunningScene(), false);
	}

	private void setPaused(Node node, boolean paused) {
		if (node == null) {
			return;
		}
		if (paused) {
			node.pauseAllActions();
		} else {
			node.resumeAllActions();
		}
		for (Node child : node.getChildren()) {
			setPaused(child, paused);
		}
	}
}

/*
 * Stand-in for the WiEngine 2D engine's Scene: the root of a node tree, the size of the design.
 */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		setRelativeAnchorPoint(false);
		setContentSize(Director.getInstance().width, Director.getInstance().height);
	}
}

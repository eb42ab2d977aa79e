/*
 * Stand-in for the WiEngine 2D engine (not available): a scene-graph node with a real tree, z order,
 * transform, visibility and actions, and no drawing.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.utils.TargetSelector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Node {
	private static final HashMap<Integer, WeakReference<Node>> NODES = new HashMap<Integer, WeakReference<Node>>();
	private static int count;
	private final int pointer;
	private Node parent;
	private final ArrayList<Node> children = new ArrayList<Node>();
	private int z, tag = -1, touchPriority;
	private float x, y, anchorX = 0.5f, anchorY = 0.5f, width, height, scale = 1;
	private boolean visible = true, enabled = true, relativeAnchor = true;
	boolean paused;

	public Node() {
		synchronized (NODES) {
			pointer = ++count;
			NODES.put(pointer, new WeakReference<Node>(this));
		}
	}

	/** The node whose pointer this is, or null. */
	public static Node from(int pointer) {
		synchronized (NODES) {
			WeakReference<Node> ref = NODES.get(pointer);
			return ref == null ? null : ref.get();
		}
	}

	public int getPointer() {
		return pointer;
	}

	public Node autoRelease() {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	/** Adds the child above every child of the same or lower z; a child of another node moves here. */
	public void addChild(Node child, int z) {
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		child.parent = this;
		child.z = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z) {
			i--;
		}
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup) {
				child.cleanup();
			}
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : new ArrayList<Node>(children)) {
			removeChild(child, cleanup);
		}
	}

	public void reorderChild(Node child, int z) {
		if (child.parent == this) {
			addChild(child, z);
		}
	}

	/** Stops the actions of this node and all below it, as a node does when it leaves for good. */
	public void cleanup() {
		stopAllActions();
		paused = false;
		for (Node child : new ArrayList<Node>(children)) {
			child.cleanup();
		}
	}

	public Node getParent() {
		return parent;
	}

	public List<Node> getChildren() {
		return children;
	}

	public int getZOrder() {
		return z;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	/** When false (layers and scenes), the anchor does not shift the node from its position. */
	public void setRelativeAnchorPoint(boolean relative) {
		relativeAnchor = relative;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setTouchPriority(int priority) {
		touchPriority = priority;
	}

	int getTouchPriority() {
		return touchPriority;
	}

	public float[] convertToWorldSpace(float px, float py) {
		for (Node n = this; n != null; n = n.parent) {
			px = n.x + n.scale * (px - (n.relativeAnchor ? n.anchorX * n.width : 0));
			py = n.y + n.scale * (py - (n.relativeAnchor ? n.anchorY * n.height : 0));
		}
		return new float[] { px, py };
	}

	public float[] convertToNodeSpace(float wx, float wy) {
		if (parent != null) {
			float[] p = parent.convertToNodeSpace(wx, wy);
			wx = p[0];
			wy = p[1];
		}
		return new float[] { (wx - x) / scale + (relativeAnchor ? anchorX * width : 0),
				(wy - y) / scale + (relativeAnchor ? anchorY * height : 0) };
	}

	/** Whether a point in design coordinates falls on this node's content box. */
	public boolean hitTest(float wx, float wy) {
		float[] p = convertToNodeSpace(wx, wy);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= width && p[1] <= height;
	}

	/** Starts the action on this node; one already running here goes on as it is. */
	public Action runAction(Action action) {
		List<Action> actions = Director.getInstance().actions;
		if (action.getTarget() != this || !actions.contains(action)) {
			action.start(this);
			actions.add(action);
		}
		return action;
	}

	public void stopAllActions() {
		for (Action a : new ArrayList<Action>(Director.getInstance().actions)) {
			if (a.getTarget() == this) {
				Director.getInstance().actions.remove(a);
			}
		}
	}

	public void pauseAllActions() {
		paused = true;
	}

	public void resumeAllActions() {
		paused = false;
	}

	public boolean hasRunningAction() {
		for (Action a : Director.getInstance().actions) {
			if (a.getTarget() == this) {
				return true;
			}
		}
		return false;
	}

	/** Calls the selector once, after the delay in seconds. */
	public void scheduleOnce(final TargetSelector selector, float delay) {
		runAction(new Action(delay) {
			@Override
			protected void update(float progress) {
				if (progress >= 1) {
					selector.invoke();
				}
			}
		});
	}

	/** Adds the touch targets of this visible subtree, topmost first. */
	void collectTouchTargets(List<Node> out) {
		if (!visible) {
			return;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			children.get(i).collectTouchTargets(out);
		}
		if (isTouchTarget()) {
			out.add(this);
		}
	}

	boolean isTouchTarget() {
		return false;
	}

	boolean touchBegan(MotionEvent event) {
		return false;
	}

	void touchMoved(MotionEvent event) {
	}

	void touchEnded(MotionEvent event, boolean cancelled) {
	}
}

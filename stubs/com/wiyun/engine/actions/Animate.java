/*
 * Stand-in for the WiEngine 2D engine's Animate: sets each frame's texture on its sprite in turn.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

public class Animate extends Action {
	private final Animation animation;
	private int frame;

	protected Animate(Animation animation) {
		super(animation.getDelay() * animation.getFrames().length);
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		frame = -1;
	}

	@Override
	protected void update(float progress) {
		int index = Math.min((int) (elapsed / animation.getDelay()), animation.getFrames().length - 1);
		Animation.IAnimationCallback callback = animation.getCallback();
		if (index != frame) {
			frame = index;
			((Sprite) getTarget()).setTexture(animation.getFrames()[index]);
			if (callback != null) {
				callback.onAnimationFrameChanged(animation.getId(), index);
			}
		}
		if (progress >= 1 && callback != null) {
			callback.onAnimationEnded(animation.getId());
		}
	}
}

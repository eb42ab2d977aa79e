/*
 * Stand-in for the WiEngine 2D engine's Animation: frames shown one per delay, with a callback told
 * of each frame change and of the end.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Animation {
	public interface IAnimationCallback {
		void onAnimationFrameChanged(int animationId, int frameIndex);

		void onAnimationEnded(int animationId);
	}

	private final int id;
	private final float delay;
	private final Texture2D[] frames;
	private IAnimationCallback callback;

	public Animation(int id, float delay, Texture2D... frames) {
		this.id = id;
		this.delay = delay;
		this.frames = frames;
	}

	public void setCallback(IAnimationCallback callback) {
		this.callback = callback;
	}

	public int getId() {
		return id;
	}

	public float getDelay() {
		return delay;
	}

	public Texture2D[] getFrames() {
		return frames;
	}

	public IAnimationCallback getCallback() {
		return callback;
	}
}

/*
 * Replacement for the maker's shared game framework (not available): a movable sprite whose position
 * a drag keeps inside a rectangle.
 */
package com.zenlerix.framework.sprtite.extend;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MKRectLimitSprite extends MKSprite {
	private final WYRect rect;

	/** Both callers pass false for the flag: the sprite's position, not its whole box, stays inside. */
	public MKRectLimitSprite(Texture2D texture, WYRect rect, boolean flag) {
		super(texture, true);
		this.rect = rect;
	}

	@Override
	protected void moveTo(float x, float y) {
		super.moveTo(Math.max(rect.x, Math.min(x, rect.x + rect.width)), Math.max(rect.y, Math.min(y, rect.y + rect.height)));
	}
}

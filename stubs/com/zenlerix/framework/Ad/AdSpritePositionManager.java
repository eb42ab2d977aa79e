/*
 * Replacement for the maker's shared game framework (not available): keeps registered nodes clear of
 * the banner by moving each up by AD_HEIGHT from where it stood when registered.
 */
package com.zenlerix.framework.Ad;

import com.wiyun.engine.nodes.Node;
import com.zenlerix.framework.app.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class AdSpritePositionManager {
	private static final AdSpritePositionManager INSTANCE = new AdSpritePositionManager();
	private final HashMap<Node, float[]> sprites = new HashMap<Node, float[]>();

	public static AdSpritePositionManager getInstance() {
		return INSTANCE;
	}

	public void addAdSprite(Node sprite) {
		sprites.put(sprite, new float[] { sprite.getPositionX(), sprite.getPositionY() });
	}

	public void removAdSprite(Node sprite) {
		sprites.remove(sprite);
	}

	public void updateAdSpritePosition() {
		for (Map.Entry<Node, float[]> e : sprites.entrySet()) {
			e.getKey().setPosition(e.getValue()[0], e.getValue()[1] + BaseApplication.AD_HEIGHT);
		}
	}
}

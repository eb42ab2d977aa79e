/*
 * Replacement for the maker's shared game framework (not available): the shop scene.
 */
package com.zenlerix.framework.scene;

import com.zenlerix.framework.layers.BaseLayer;

public class ShopScene extends GameScene {
	public ShopScene(BaseLayer layer) {
		super(layer);
	}
}

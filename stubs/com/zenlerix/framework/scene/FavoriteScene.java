/*
 * Replacement for the maker's shared game framework (not available): the favorite scene.
 */
package com.zenlerix.framework.scene;

import com.zenlerix.framework.layers.BaseLayer;

public class FavoriteScene extends GameScene {
	public FavoriteScene(BaseLayer layer) {
		super(layer);
	}
}

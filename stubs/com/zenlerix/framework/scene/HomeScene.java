/*
 * Replacement for the maker's shared game framework (not available): the home scene.
 */
package com.zenlerix.framework.scene;

import com.zenlerix.framework.layers.BaseLayer;

public class HomeScene extends GameScene {
	public HomeScene(BaseLayer layer) {
		super(layer);
	}
}

/*
 * Replacement for the maker's shared game framework (not available): a scene holding a stack of
 * layers, of which only the top one shows.
 */
package com.zenlerix.framework.scene;

import com.wiyun.engine.nodes.Scene;
import com.zenlerix.framework.layers.BaseLayer;

import java.util.ArrayList;

public class GameScene extends Scene {
	private final ArrayList<BaseLayer> layers = new ArrayList<BaseLayer>();

	public GameScene(BaseLayer layer) {
		addLayer(layer, false);
	}

	/** Puts the layer on top; the one beneath is kept, hidden, until preLayer. */
	public void addLayer(BaseLayer layer, boolean unused) {
		if (!layers.isEmpty()) {
			getTopLayer().setVisible(false);
		}
		layers.add(layer);
		addChild(layer, layers.size());
	}

	/** Takes the top layer away for good and brings back the one beneath. */
	public void preLayer() {
		removeChild(layers.remove(layers.size() - 1), true);
		BaseLayer top = getTopLayer();
		top.setVisible(true);
		top.onReAdd();
		top.resume(true);
	}

	public BaseLayer getTopLayer() {
		return layers.get(layers.size() - 1);
	}
}

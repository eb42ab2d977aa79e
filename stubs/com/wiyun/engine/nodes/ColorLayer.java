/*
 * Stand-in for the WiEngine 2D engine's colour layer: a layer filled with one colour (not drawn here).
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	/** The colour is not kept: nothing is drawn. */
	public ColorLayer(WYColor4B color) {
	}
}

/*
 * Stand-in for the WiEngine 2D engine's colour layer: a layer filled with one colour (not drawn here).
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	private final WYColor4B color;

	public ColorLayer(WYColor4B color) {
		this.color = color;
	}
}

/*
 * Stand-in for the WiEngine 2D engine's TextureManager: with no GL there is no texture memory to free.
 */
package com.wiyun.engine.opengl;

public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	public void removeTexture(Texture2D texture, boolean removeFromCache) {
	}
}

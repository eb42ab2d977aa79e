/*
 * Replacement for the maker's shared game framework (not available): makes asset textures into an
 * optional cache list and frees such a list.
 */
package com.zenlerix.framework.util;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

import java.util.List;

public class TextureManagerUtil {
	private static final TextureManagerUtil INSTANCE = new TextureManagerUtil();

	public static TextureManagerUtil getInstance() {
		return INSTANCE;
	}

	public Texture2D createTexture(String assetPath, List<Texture2D> cache) {
		Texture2D texture = Texture2D.make(assetPath);
		if (cache != null) {
			cache.add(texture);
		}
		return texture;
	}

	public void recycle(List<Texture2D> cache, boolean removeFromCache) {
		for (Texture2D texture : cache) {
			removeTexture(texture, removeFromCache);
		}
		cache.clear();
	}

	public void removeTexture(Texture2D texture, boolean removeFromCache) {
		TextureManager.getInstance().removeTexture(texture, removeFromCache);
	}
}

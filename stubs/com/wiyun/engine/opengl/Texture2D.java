/*
 * Stand-in for the WiEngine 2D engine's Texture2D: no GL upload, only the image's path and size, read
 * from an asset or a saved picture file. A missing image is an error, as in the engine.
 */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final String path;
	private final int width, height;

	private Texture2D(String path, InputStream in) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		this.path = path;
		width = options.outWidth;
		height = options.outHeight;
	}

	public static Texture2D make(String assetPath) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(assetPath)) {
			return new Texture2D(assetPath, in);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image " + assetPath, e);
		}
	}

	public static Texture2D makeFile(String file) {
		try (InputStream in = new FileInputStream(file)) {
			return new Texture2D(file, in);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image " + file, e);
		}
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

/*
 * Replacement for the maker's shared game framework (not available): makes sound effects and music
 * from the app's assets.
 */
package com.zenlerix.framework.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Audio {
	private static final Audio INSTANCE = new Audio();
	private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	public static Audio getInstance() {
		return INSTANCE;
	}

	/** SoundPool loads files, not assets: the effect is copied to the cache first. */
	public Sound newSound(String assetPath) {
		Context context = Director.getInstance().getContext();
		File file = new File(context.getCacheDir(), assetPath);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				throw new IllegalArgumentException("no sound " + assetPath, e);
			}
		}
		return new Sound(pool, pool.load(file.getPath(), 1));
	}

	public Music newMusic(String assetPath) {
		return new Music(Director.getInstance().getContext(), assetPath);
	}
}

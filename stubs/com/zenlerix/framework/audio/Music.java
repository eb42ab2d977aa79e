/*
 * Replacement for the maker's shared game framework (not available): music or a long sound, played
 * from an asset, that can loop, pause, resume and stop.
 */
package com.zenlerix.framework.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class Music {
	private final MediaPlayer player = new MediaPlayer();
	private boolean paused;

	Music(Context context, String assetPath) {
		try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
		} catch (IOException e) {
			throw new IllegalArgumentException("no music " + assetPath, e);
		}
	}

	public void setLooping(boolean loop) {
		player.setLooping(loop);
	}

	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public void play() {
		player.start();
		paused = false;
	}

	public void pause() {
		if (player.isPlaying()) {
			player.pause();
			paused = true;
		}
	}

	/** Back to the start, not playing; only a paused piece counts as paused. */
	public void stop() {
		if (player.isPlaying()) {
			player.pause();
		}
		player.seekTo(0);
		paused = false;
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public boolean isPause() {
		return paused;
	}

	public void dispose() {
		player.release();
	}
}

/*
 * Replacement for the maker's shared game framework (not available): a short sound effect.
 */
package com.zenlerix.framework.audio;

import android.media.SoundPool;

public class Sound {
	private final SoundPool pool;
	private final int id;

	Sound(SoundPool pool, int id) {
		this.pool = pool;
		this.id = id;
	}

	public void play(float volume) {
		pool.play(id, volume, volume, 1, 0, 1);
	}

	public void dispose() {
		pool.unload(id);
	}
}

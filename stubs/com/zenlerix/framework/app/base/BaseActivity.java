/*
 * Replacement for the maker's shared game framework (not available): the base Activity of a game. It
 * reads the sound settings, hosts the engine, plays the background music, runs the home scene and
 * routes Back to the top layer. News blast and analytics are plain stand-ins.
 */
package com.zenlerix.framework.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.zenlerix.framework.R;
import com.zenlerix.framework.audio.Audio;
import com.zenlerix.framework.audio.Music;
import com.zenlerix.framework.audio.Sound;
import com.zenlerix.framework.layers.BaseLayer;
import com.zenlerix.framework.scene.GameScene;

public abstract class BaseActivity extends Activity {
	public static float musicVoice = 1, soundVoice = 1;
	public static Music bgMusic;
	/** The app's R.array class, where each category's string-array is found by name. */
	public static Class<?> stringArrayClass;
	public static String[] showPackageNames;
	/** Analytics stand-in: the sessions started. */
	public static int sessionCount;
	protected Scene homeScene;
	protected boolean isInitLock, isLock;
	private BroadcastReceiver lockReceiver;
	private int platformCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences voice = getSharedPreferences("voice", Context.MODE_PRIVATE);
		musicVoice = voice.getFloat("musicVoice", 1f);
		soundVoice = voice.getFloat("soundVoice", 1f);
		initNecessaryInfo();
		Director.getInstance().attachContext(this, BaseApplication.BASE_WIDTH, BaseApplication.BASE_HEIGHT);
		if (BaseApplication.isSetContent) {
			setContentView(Director.getInstance().getGLView());
		}
		init_RateUs();
		bgMusic = Audio.getInstance().newMusic("sounds/" + BaseApplication.BG);
		playMusic(bgMusic, true, musicVoice);
		createHomeScene();
		Director.getInstance().runWithScene(homeScene);
	}

	@Override
	protected void onStart() {
		super.onStart();
		onStartSession();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
		if (bgMusic.isPause()) {
			bgMusic.play();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pause();
		bgMusic.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bgMusic.dispose();
		if (lockReceiver != null) {
			unregisterReceiver(lockReceiver);
		}
	}

	/** Back goes to the top layer first; then a pushed scene pops, and the home scene closes the app. */
	@Override
	public void onBackPressed() {
		if (topLayer().onBack()) {
			return;
		}
		if (Director.getInstance().getRunningScene() != homeScene) {
			popScene();
		} else {
			finish();
		}
	}

	private static BaseLayer topLayer() {
		return ((GameScene) Director.getInstance().getRunningScene()).getTopLayer();
	}

	public static void changeScene(Scene scene) {
		Director.getInstance().pushScene(scene);
		topLayer().resume(true);
	}

	public static void popScene() {
		Director.getInstance().popScene();
		topLayer().resume(true);
	}

	public static void backToHome() {
		Director.getInstance().popToRootScene();
		topLayer().resume(true);
	}

	public static void playSound(Sound sound, float volume) {
		if (sound != null && soundVoice != 0) {
			sound.play(volume);
		}
	}

	public static void playMusic(Music music, boolean loop, float volume) {
		music.setLooping(loop);
		music.setVolume(volume);
		music.play();
	}

	/** Keeps isLock while the screen is off and until the user unlocks it. */
	protected void initLockScreenReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		lockReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				isLock = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
			}
		};
		registerReceiver(lockReceiver, filter);
		isInitLock = true;
	}

	/** News blast stand-in: the cross-promotion service has nothing to show. */
	protected void initNewsBlast() {
		Log.i("BaseActivity", "news blast: nothing to show");
	}

	protected void againDoNewBalst() {
		initNewsBlast();
	}

	protected void setPlatformCode(int code) {
		platformCode = code;
	}

	protected void onStartSession() {
		if (enableAnalytics()) {
			sessionCount++;
			Log.i("BaseActivity", "analytics session on platform " + platformCode);
		}
	}

	/** The billing stand-in reaches no store, so it has no signature to check with the key. */
	protected void setPublicKey(String key) {
	}

	public void showRateUsDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.str_rate_title).setMessage(R.string.str_rate_content)
				.setPositiveButton(R.string.str_rate, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
					}
				}).setNegativeButton(R.string.str_later, null).show();
	}

	protected abstract void init_RateUs();

	public abstract void doRestore();

	public abstract void initNecessaryInfo();

	public abstract void createHomeScene();

	public abstract int getPlatformCode();

	public abstract boolean getDebugMode();

	public abstract boolean enableEvent();

	public abstract boolean enableAnalytics();
}

/*
 * Holds one shared interstitial ad controller. createMopubFull keeps the activity and picks a
 * normal and a cross ad unit for tablet or phone. showad then builds and loads an interstitial for
 * one of them, and the loaded callback shows it. createMopubFull must run before showad, because
 * showad reads the stored context and ids. The dismissed, loaded and shown callbacks set
 * CookieApplication.isShowAds to true.
 */
package com.dralavik.android_marshmallow.advertisment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalranex.android_make_marshmallowkf.CookieApplication;
import com.zenlerix.framework.app.base.BaseApplication;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.wiyun.engine.nodes.Director;

public class MoPubViewFull implements MoPubInterstitial.InterstitialAdListener{
	private String id, crossId;
	
	private Context context;
	
	private MoPubInterstitial mInterstitial;
	
	/**
	 * Eagerly created single instance; with the private constructor, getInstance is the only way
	 * in, so the ids and context set here are shared by every caller.
	 */
	private static MoPubViewFull mopubFull = new MoPubViewFull();
	
	private MoPubViewFull() {}
	
	public static MoPubViewFull getInstance() {
		return mopubFull;
	}
	
	/**
	 * Stores the activity as context and keeps either the tablet pair or the phone pair of ids,
	 * chosen by CookieApplication.isTablet; calling it again overwrites both.
	 */
	public void createMopubFull(Activity ac, String phoneAdid, String tabletAdid, String crossPhone, String crossTable){
		context = ac;
		if (CookieApplication.isTablet(ac)) {
			id = tabletAdid;
			crossId = crossTable;
		}else {
			id = phoneAdid;
			crossId = crossPhone;
		}
	}
	
	/**
	 * 
	 * @param type 0:正常的id   别的数:crossId
	 */
	public void showad(final int type) {
		((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread of the engine's activity; the previous interstitial is
				// destroyed first, so at most one is held at a time.
				if (mInterstitial != null) {
					mInterstitial.destroy();
					mInterstitial = null;
				}
				if (type == 0) {
					// context is cast to Activity, so createMopubFull must have stored an activity
					// before this task runs.
					mInterstitial = new MoPubInterstitial((Activity) context, id);
				}else {
					mInterstitial = new MoPubInterstitial((Activity) context, crossId);
				}
				mInterstitial.setInterstitialAdListener(MoPubViewFull.this);
				// Nothing is displayed here; display happens in onInterstitialLoaded once the
				// listener set above reports a load.
				mInterstitial.load();
			}
		});
	}
	
	public void destroy() {
		if (mInterstitial != null) {
			mInterstitial.destroy();
			mInterstitial = null;
		}
	}
	
	
	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if (BaseApplication.DEBUG_INFO) {
			Log.w("MoPubViewFull", "onInterstitialDismissed");
		}
		CookieApplication.isShowAds = true;
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		if (BaseApplication.DEBUG_INFO) {
			Log.e("MoPubViewFull", "onInterstitialFailed"+errorCode);
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if (BaseApplication.DEBUG_INFO) {
			Log.w("MoPubViewFull", "onInterstitialLoaded:"+interstitial);
		}
		// Checks the held field rather than the callback argument, so nothing is shown once
		// destroy has cleared mInterstitial.
		if (mInterstitial != null) {
			if (mInterstitial.isReady()) {
				
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Shows on the UI thread and sets isShowAds at once, before
						// onInterstitialShown sets it again.
						mInterstitial.show();
						CookieApplication.isShowAds = true;	
					}
				});

			}
		}
		
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		if (BaseApplication.DEBUG_INFO) {
			Log.w("MoPubViewFull", "onInterstitialShown");
		}
		CookieApplication.isShowAds = true;
	}


	/**
	 * Returns null before the first showad and after destroy.
	 */
	public MoPubInterstitial getMopubInterstitial() {
		return mInterstitial;
	}
}

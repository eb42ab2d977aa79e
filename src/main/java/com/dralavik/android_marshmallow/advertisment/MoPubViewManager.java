/*
 * Manages one bottom-centred banner ad view and ties its load events to the sprite position
 * manager. createad builds the MoPubView with a phone or tablet ad unit, sizes it by screen
 * density and adds it over the activity content. showAd and hideAd load, show or hide it on the UI
 * thread. When a banner loads, a density-based height is written to CookieApplication.AD_HEIGHT
 * and the registered sprites are repositioned. createad must run before the other calls, since
 * they read the view and activity it stores.
 */
package com.dralavik.android_marshmallow.advertisment;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdSize;
import com.zalranex.android_make_marshmallowkf.CookieApplication;
import com.zenlerix.framework.Ad.AdSpritePositionManager;
import com.mopub.mobileads.AmazonAdBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.wiyun.engine.nodes.Node;

import java.util.HashMap;
import java.util.Map;

public class MoPubViewManager implements MoPubView.BannerAdListener {
	private MoPubView moPubView;
	
	private FrameLayout.LayoutParams layoutParams;
	private Activity act;
	
	/**
	 * Single shared instance; the constructor takes the position manager singleton, so sprite
	 * registration and banner loads go to the same manager.
	 */
	private static MoPubViewManager mopview = new MoPubViewManager();
	private AdSpritePositionManager positionManager;
	
	private MoPubViewManager() {
		positionManager = AdSpritePositionManager.getInstance();
	}
	
	public static MoPubViewManager getInstance() {
		return mopview;
	}
	
	
	/**
	 * Calling this again builds and adds another view; the field keeps only the newest one.
	 */
	public void createad(Activity activity, String phoneAdid, String tabletAdid){
		String adid = phoneAdid;
		if (CookieApplication.isTablet(activity)) {
			adid = tabletAdid;
		}
		act = activity;
		moPubView = new MoPubView(activity);
		moPubView.setAdUnitId(adid);
		moPubView.setBannerAdListener(this);
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		layoutParams.bottomMargin = 0;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Log.i("DisplayMetrics", "DisplayMetrics  dpi = " + dm.densityDpi);
		
		//TODO 广告条高
		if (dm.densityDpi < DisplayMetrics.DENSITY_MEDIUM) {
			// Pixel height by density band: below DENSITY_MEDIUM (160) it is 38, below 220 it is
			// 60, below 250 it is 75, and otherwise 100; a 240 dpi phone gets 75, and a 240 dpi
			// tablet gets 115 after the +40 below.
			layoutParams.height = 38;
		}else if (dm.densityDpi < 220) {
			layoutParams.height = 120/2;
 		}else if (dm.densityDpi < 250) {
			layoutParams.height = 75;
		}else {
			layoutParams.height = 100;
		}
		if (CookieApplication.isTablet(activity)) {
			layoutParams.height += 40;
		}
		
		// Extras carry the banner size for AmazonAdBanner: 600x90 on tablets and 300x50 on phones.
		Map<String, Object> localExtras = new HashMap<String, Object>();
		if (CookieApplication.isTablet(activity)) {
			localExtras.put(AmazonAdBanner.STR_ADSIZE, AdSize.SIZE_600x90);
		}else {
			localExtras.put(AmazonAdBanner.STR_ADSIZE, AdSize.SIZE_300x50);
		}
		moPubView.setLocalExtras(localExtras);

		// addContentView places the banner above the current content, using the bottom-centred
		// params built above.
		activity.addContentView(moPubView, layoutParams);
	}
	
	public void showAd(){
		// moPubView is null until createad runs, so showAd and hideAd do nothing before that.
		if (moPubView != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Each showAd requests a new ad as well as making the view visible;
					// DecorationLayer.resume calls it on every resume.
					moPubView.loadAd();
					moPubView.setVisibility(View.VISIBLE);
				}
			});
		}

	}
	
	public void hideAd(){
		if (moPubView != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					moPubView.setVisibility(View.GONE);
				}
			});
		}

	}
	
	public void destroy(){
		if (moPubView != null) {
			moPubView.destroy();
		}
	}


	@Override
	public void onBannerClicked(MoPubView banner) {
		if (CookieApplication.DEBUG_INFO) {
			Log.w("MoPubViewManager", "onBannerClicked:"+banner);
		}
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		if (CookieApplication.DEBUG_INFO) {
			Log.w("MoPubViewManager", "onBannerCollapsed:"+banner);
		}
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		if (CookieApplication.DEBUG_INFO) {
			Log.w("MoPubViewManager", "onBannerExpanded:"+banner);
		}
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		if (CookieApplication.DEBUG_INFO)
			Log.w("MoPubViewManager", "onBannerFailed:"+banner + "       arg1:"+errorCode);
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		// AD_HEIGHT uses its own bands, separate from the layout height: below 160 dpi, 135/1.5
		// truncates to 90; below 220 it is 80; below 250 it is 75; otherwise 50. Tablets add 10,
		// so a 320 dpi tablet gets 60.
		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		if (dm.densityDpi < DisplayMetrics.DENSITY_MEDIUM) {
			CookieApplication.AD_HEIGHT = (int) (135 / 1.5);
		}else if (dm.densityDpi < 220) {
			CookieApplication.AD_HEIGHT = 80;
		}else if (dm.densityDpi < 250) {
			CookieApplication.AD_HEIGHT = 75;
		}else {
			CookieApplication.AD_HEIGHT = 50;
		}
		if (CookieApplication.isTablet(act)) {
			CookieApplication.AD_HEIGHT += 10;
		}

		// Repositioning comes after the AD_HEIGHT update in the same call, each time a banner
		// loads.
		positionManager.updateAdSpritePosition();
	}

	/**
	 * These three methods pass straight to the shared position manager, so layers can add, remove
	 * and refresh sprites without holding it.
	 */
	public void addNeedChangePositionSprite(Node sprite){
		positionManager.addAdSprite(sprite);
	}
	public void removeNeedChangePositionSprite(Node sprite){
		positionManager.removAdSprite(sprite);
	}
	public void updateAdSpritePosition(){
		positionManager.updateAdSpritePosition();
	}

}

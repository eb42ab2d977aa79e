/*
 * Runs the home screen. On create it builds banner and full-screen MoPub ads from manifest
 * metadata, hides the banner and starts news blast. Resumes skip work while the lock is active,
 * show a full-screen ad on all but the first resume, and start the session once. It also gives the
 * framework its public key, home scene, platform code and debug or analytics flags.
 */
package com.zalranex.android_make_marshmallowkf;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.dralavik.android_marshmallow.layer.HomeLayer;
import com.common.android.utils.Utils;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.app.iap.InAppBilling;
import com.zenlerix.framework.scene.HomeScene;
import com.zenlerix.framework.sprtite.extend.DynamicSpriteFactory;

public class HomeActivity extends BaseActivity {
	private boolean isFirstShow =  true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//init for lock
		if (Build.VERSION.SDK_INT < 17){
			initLockScreenReceiver();
		}
		
		// Phone and tablet ad unit ids are both read from metadata.
		MoPubViewManager.getInstance().createad(this, 
				Utils.getMetaData(this, CookieApplication.MOPUB_PHONE_BANNER), 
				Utils.getMetaData(this, CookieApplication.MOPUB_TABLET_BANNER));
		MoPubViewFull.getInstance().createMopubFull(this,
				Utils.getMetaData(this, CookieApplication.MOPUB_PHONE_FULL),
				Utils.getMetaData(this,CookieApplication.MOPUB_TABLET_FULL),
				Utils.getMetaData(this, CookieApplication.PHONE_CROSSPROMO_FULL),
				Utils.getMetaData(this, CookieApplication.TABLET_CROSSPROMO_FULL));
		// The banner is hidden right after it is created.
		MoPubViewManager.getInstance().hideAd();
		
		//init for news blast
		initNewsBlast();
		setPlatformCode(CookieApplication.PLATFORM);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// While locked, sprites stay paused and no ad is shown.
		if (isInitLock && isLock ==true) return;
		DynamicSpriteFactory.getInstance().resume();
		// Setting isShowAds true between onPause and onResume stops this ad.
		if (!isFirstShow && !CookieApplication.isShowAds){
			MoPubViewFull.getInstance().showad(0);
		}
		if (isFirstShow){
			isFirstShow = false;
			againDoNewBalst();
			// Calls the base onStartSession directly, since this class overrides it with an empty
			// body.
			super.onStartSession();
			
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		CookieApplication.isShowAds = false;
		DynamicSpriteFactory.getInstance().pasue();
	}

	@Override
	protected void onStartSession() {
		
	}
	
	@Override
	protected void init_RateUs() {
		
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public void doRestore() {
		InAppBilling.getInstance().restore(BaseApplication.DEBUG_INFO);
	}
	
	@Override
	public void initNecessaryInfo() {
		setPublicKey(getString(R.string.security_pub_key));
		// Gives the base the R.array class object.
		stringArrayClass = R.array.class;
		showPackageNames = getResources()
				.getStringArray(R.array.showPacakgeNames);
	}

	@Override
	public void createHomeScene() {
		HomeLayer hl = new HomeLayer();
		homeScene = new HomeScene(hl);
	}

	@Override
	public int getPlatformCode() {
		return CookieApplication.PLATFORM;
	}

	@Override
	public boolean getDebugMode() {
		return BaseApplication.DEBUG_INFO;
	}

	@Override
	public boolean enableEvent() {
		return true;
	}

	@Override
	public boolean enableAnalytics() {
		// Analytics run only when debug info is off.
		return (!BaseApplication.DEBUG_INFO);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad singletons are destroyed after the base teardown.
		MoPubViewFull.getInstance().destroy();
		MoPubViewManager.getInstance().destroy();
	}
}

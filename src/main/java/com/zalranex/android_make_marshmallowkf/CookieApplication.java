/*
 * Sets up app-wide static settings on startup for the framework base application: sound file
 * paths, ingredient image folder, category button images, home and dialog artwork, and the
 * metadata key names that HomeActivity uses to look up MoPub ad unit ids. onCreate fills inherited
 * fields around the super call and styles the shared MKDialogFactory dialogs.
 */
package com.zalranex.android_make_marshmallowkf;

import android.app.Activity;
import android.content.res.Configuration;

import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.widget.MKDialogFactory;
import com.wiyun.engine.types.WYColor3B;

public class CookieApplication extends BaseApplication {
	public interface Sounds {
		/**
		 * Interface fields are implicitly public static final, so each one is a fixed asset path,
		 * for example SELECT becomes "sounds/select.mp3".
		 */
		public String SELECT = SOUNDS_PATH + "select.mp3";
		public String START = SOUNDS_PATH + "start.mp3";
		public String NEXT = SOUNDS_PATH + "next.mp3";
		public String BACK = SOUNDS_PATH + "pre.mp3";
		public String EAT = SOUNDS_PATH + "eat.mp3";
		public String RESET = SOUNDS_PATH + "reset.mp3";

		public String ADD_POWDER = SOUNDS_PATH + "add_powder.mp3";
		public String ADD_WATER = SOUNDS_PATH + "add_water.mp3";
		public String ADD = SOUNDS_PATH + "add.mp3";
		public String DELETE = SOUNDS_PATH + "delete.mp3";
		public String ADD_MILK = SOUNDS_PATH + "addmilk.mp3";
		public String BLENDER = SOUNDS_PATH + "blender.mp3";
		public String SCOOP = SOUNDS_PATH + "scoop.mp3";
		public String FIRE = SOUNDS_PATH + "fire.mp3";

	}

	public static final String SOUNDS_PATH = "sounds/";

	/**
	 * Mutable copy that starts equal to SOUNDS_PATH.
	 */
	public static String SOUND_PATH = SOUNDS_PATH;
	
	public static final String IMAGE_INGREDIENTS_PATH = "images/ingredients/";

	/**
	 * Key names, not ids: HomeActivity passes them to Utils.getMetaData to read the real values.
	 */
	protected static final String PHONE_CROSSPROMO_FULL = "MoPub_phone_crosspromo";
	protected static final String TABLET_CROSSPROMO_FULL = "MoPub_tablet_crosspromo";

	public static String MOPUB_TABLET_BANNER = "MoPub_tablet_banner";
	public static String MOPUB_PHONE_BANNER = "MoPub_phone_banner";
	
	public static String MOPUB_TABLET_FULL = "MoPub_tablet_fullscreen";
	public static String MOPUB_PHONE_FULL = "MoPub_phone_fullscreen";
	
	/**
	 * Reset to false in HomeActivity.onPause; while false, a later onResume there shows the
	 * full-screen ad.
	 */
	public  static boolean isShowAds = false;
	
	public static boolean isTablet(Activity act) {
		// Masks out the size bits of screenLayout; because the size constants increase, both LARGE
		// and XLARGE screens count as tablets.
		return (act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	@Override
	public void onCreate() {

		// Assigned before super.onCreate() so the value is already set while the base class
		// initializes.
		VERSION = 9;
		
		super.onCreate();

		PLATFORM = 32;
		appPackageName = getPackageName();
		// The three arrays line up by index with currentCategory: index 2, for example, is the
		// icecream button, its "_h" variant and "icecream".
		listItems = new String[] { 
				"images/android/ui02_btn_cookie.png",
				"images/android/ui02_btn_cotton.png",
				"images/android/ui02_btn_icecream.png",
				"images/android/ui02_btn_chocolate.png",
				"images/android/ui02_btn_candy .png",
				"images/android/ui02_btn_topping.png",
				"images/android/ui02_btn_background.png",
				};
		lvChooseItem = new String[] { 
				"images/android/ui02_btn_cookie_h.png",
				"images/android/ui02_btn_cotton_h.png",
				"images/android/ui02_btn_icecream_h.png",
				"images/android/ui02_btn_chocolate_h.png",
				"images/android/ui02_btn_candy_h.png",
				"images/android/ui02_btn_topping_h.png",
				"images/android/ui02_btn_background_h.png",
		};
		isSetContent = true;
		isLoadingPage = true;

		BG = "bg_mlabs023.mp3";
		
		// Home
		bgPath = "images/ui/start.jpg";
		tapPath = "images/homeUI/ui02_tte.png";
		currentCategory = new String[] { "cookies", "mc", "icecream", "chocolate", "candy", "topping", "backgrounds" };

		// Applied once on the shared singleton, so every dialog it builds uses this artwork, a
		// 400-wide white 30-point label and a 380 by 240 content area.
		MKDialogFactory.getInstance().setBgPath("images/homeUI/frame.png");
		MKDialogFactory.getInstance().setBtnPath("images/homeUI/btn_yes.png");
		MKDialogFactory.getInstance().setBntCanclePath("images/homeUI/btn_no.png");
		MKDialogFactory.getInstance().setOkPath("images/homeUI/btn_ok.png");
		MKDialogFactory.getInstance().setDialog_text_color(new WYColor3B(255, 255, 255));
		MKDialogFactory.getInstance().setDialog_text_width(400.0f);
		MKDialogFactory.getInstance().setDialog_text_style("SWZ721KR.TTF");
		MKDialogFactory.getInstance().setLabelContenSize(380, 240);
		MKDialogFactory.getInstance().setDialog_text_size(30.0f);

	}

}

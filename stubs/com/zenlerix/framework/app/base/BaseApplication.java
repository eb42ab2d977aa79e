/*
 * Replacement for the maker's shared game framework (not available): the settings a game sets in its
 * Application and the framework reads.
 */
package com.zenlerix.framework.app.base;

import android.app.Application;
import android.util.Log;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseApplication extends Application {
	public static int VERSION, PLATFORM, AD_HEIGHT;
	public static boolean DEBUG_INFO, isSetContent, isLoadingPage;
	public static String appPackageName, BG, bgPath, tapPath;
	/** Parallel, one entry a category: list image, chosen list image, category name. */
	public static String[] listItems, lvChooseItem, currentCategory;
	/** The design size that every coordinate is given in. */
	public static float BASE_WIDTH = 480, BASE_HEIGHT = 800;
	public static final String IMAGE_PATH = "images/";
	/** Each category's grid icons, loaded by the home layer. */
	public static HashMap<String, ArrayList<Texture2D>> type_icons;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("BaseApplication", "version " + VERSION);
	}
}

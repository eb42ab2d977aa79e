/*
 * Home screen layer that starts loading icons for each category and routes the menu buttons to the
 * game, favourites, more games and settings screens. The constructor sizes the shared
 * CookieApplication.type_icons map and sets endCount to the number of categories. It then uses the
 * Android UI thread to queue one GetIconTexThread per category. The settings layer opened by
 * onSettingClicked is kept so that the back key is handed to it first.
 */
package com.dralavik.android_marshmallow.layer;

import android.app.Activity;
import android.content.Intent;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.dralavik.android_marshmallow.rateus.SettingLayer;
import com.zalranex.android_make_marshmallowkf.CookieApplication;
import com.zalranex.android_make_marshmallowkf.HomeActivity;
import com.zalranex.android_make_marshmallowkf.R;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.base.MoreGamesActivity;
import com.zenlerix.framework.audio.Sound;
import com.zenlerix.framework.layers.BaseHomeLayer;
import com.zenlerix.framework.scene.FavoriteScene;
import com.zenlerix.framework.scene.GameScene;
import com.zenlerix.framework.util.AsyncTaskFactory;
import com.zenlerix.framework.util.Utils;
import com.zenlerix.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;

import java.util.HashMap;

public class HomeLayer extends BaseHomeLayer{

	private static String PATH = "images/ui/";
	SettingLayer setting;
	private Sound sound;

	public HomeLayer() {
		CookieApplication.type_icons = new HashMap<>(mCategoriesNames.length);
		endCount = mCategoriesNames.length;
		
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Each task gets its category index and name, and it is added from the UI thread
				// rather than from the constructor's thread.
				for(int i = 0; i<mCategoriesNames.length; i++){
					String name = mCategoriesNames[i];
					GetIconTexThread thread = new GetIconTexThread(i,name);
					AsyncTaskFactory.getNewInstance().addSyncTask(thread, thread);				
				}				
			}
		});
	}


    public void makeHomeLayer(){
		// This is the only place sound is set, so onStartClicked expects makeHomeLayer to have run
		// first.
		sound = mAudio.newSound("sounds/start.mp3");
		
	}
    
	/**
	 * Returns whatever the settings layer returns and then drops it, so a later back press with no
	 * settings open returns false.
	 */
	public boolean onBack(){
		boolean ret = false;
		if(setting != null){
			ret = setting.onBack();
			setting = null;
		}
		return ret;
	}
	
	public void onStartClicked() {
		//全屏广告
	       MoPubViewFull.getInstance().showad(1);

		// Plays the start sound, then builds the decoration step: the layer and its GameScene hold
		// references to each other before the scene becomes current.
		HomeActivity.playSound(sound, 0.8F);
		DecorationLayer decorationLayer = new DecorationLayer();
		GameScene gameScene = new GameScene(decorationLayer);
		decorationLayer.setGameScene(gameScene);
		BaseActivity.changeScene(gameScene);
		
	}

	public void onFavoriteClicked() {
		FavoriteScene favoriteScene = new FavoriteScene(new FavoriteLayer());
		BaseActivity.changeScene(favoriteScene);
	}
	
	public void onMoreGameClicked() {
        // Without a network connection, an OK dialog is shown instead of starting
        // MoreGamesActivity.
        if (!Utils.checkNetwork(context)) {
			Dialog d = MKDialogFactory.getInstance().createDialog(null,context.getString(R.string.no_network));
			labelOk = (Label)Label.make(context.getString(R.string.define), 40.0F).autoRelease();
			d.addButton(btnOk, labelOk, null);
			d.show(true);
		}else {
			Intent intent = new Intent(context, MoreGamesActivity.class);
			context.startActivity(intent);
		}
	}
	@Override
	public void resume(boolean is){
        // Hides the banner before the base resume; FavoriteLayer and OperateLayer show it again
        // when they resume.
        MoPubViewManager.getInstance().hideAd();
		
		super.resume(is);
	}
	
	public void completeLoad() {
		uiLayer.setVisible(true);
	}


    public void onSettingClicked() {
        // Z order 60 puts the settings layer above the home UI, and the reference is kept for
        // onBack.
        setting = (SettingLayer)new SettingLayer().autoRelease();
        addChild(setting,60);
    }
}

/*
 * A modal settings panel drawn over a half-dark full-screen layer, with a close button and on/off
 * toggles for music and sound effects. Each toggle swaps its button image, commits the new level
 * to the "voice" shared preferences and writes it into the matching static on BaseActivity. The
 * static isShow flag is set once the panel is built and cleared when it closes, and onBack uses it
 * so the back key dismisses the panel.
 */
package com.dralavik.android_marshmallow.rateus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.layers.BaseLayer;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;

public class SettingLayer extends BaseLayer{

	public static boolean isShow = false;
	
	public SettingLayer() {
		// An alpha of 125 out of 255 leaves whatever lies beneath visible but dimmed while the
		// panel is open.
		super(new WYColor4B(0, 0, 0, 125));
		setTouchEnabled(true);
		initLayer();
	}

	private String path = "images/homeUI/";
	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite bannerSprite;
	private Button closeBtn,musicBtn,soundBtn;

	private void initLayer() {

		setTouchPriority(Integer.MAX_VALUE);
		// 按钮背景
		bannerSprite = new MKSprite(mTextureManagerUtil.createTexture(path
				+ "ui02_setting_bg.png", cacheList));
		bannerSprite.setPosition(BaseApplication.BASE_WIDTH / 2.0f,
				BaseApplication.BASE_HEIGHT / 2.0f);
		addChild(bannerSprite, 1);

		// 关闭按钮
		closeBtn = Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(path + "ui02_btn_close.png", cacheList)), null,
				null, null, this, "closeClick");
		// The buttons are children of the background sprite, so positions such as (344, 191) are
		// measured from the background, not the screen.
		closeBtn.setPosition(344, 191);
		closeBtn.setTouchPriority(Integer.MAX_VALUE);
		bannerSprite.addChild(closeBtn, 2);
		
		// Only the exact values 1f and 0f choose an image, so the button shows the stored music
		// state when the panel opens.
		String musicImage = "";
		if(BaseActivity.musicVoice == 1f){
			musicImage = path + "ui02_setting_on.png";
		}else if(BaseActivity.musicVoice == 0f){
			musicImage = path + "ui02_setting_off.png";
		}

		musicBtn = Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(musicImage, cacheList)), null,
				null, null, this, "musicClick");
		musicBtn.setPosition(240, 103);
		musicBtn.setTouchPriority(Integer.MAX_VALUE);
		bannerSprite.addChild(musicBtn, 2);
		
		String soundImage = "";
		if(BaseActivity.soundVoice == 1f){
			soundImage = path + "ui02_setting_on.png";
		}else if(BaseActivity.soundVoice == 0f){
			soundImage = path + "ui02_setting_off.png";
		}

		soundBtn = Button.make(Sprite.make(mTextureManagerUtil
				.createTexture(soundImage, cacheList)), null,
				null, null, this, "soundClick");
		soundBtn.setPosition(240, 42);
		soundBtn.setTouchPriority(Integer.MAX_VALUE);
		bannerSprite.addChild(soundBtn, 2);
		
		// This is set last, after every child exists; closeClick clears it and onBack reads it.
		isShow = true;
	}
	
	/**
	 * This assumes the layer is still attached to a parent when the button fires.
	 */
	public void closeClick(){
		getParent().removeChild(this, true);
		isShow = false;
	}
	
	/**
	 * Returns whether the panel was open before closing it, so a back press is consumed only when
	 * it dismissed the panel; with isShow false nothing is removed and false is returned.
	 */
	@Override
	public boolean onBack() {
		boolean aboutIsShow = isShow;
		if(isShow){
			closeClick();
		}
		return aboutIsShow;
	}
	
	/**
	 * Flips music between 1f and 0f. For example, at 1f it shows the off image, commits 0f under
	 * musicVoice, sets the static to 0f, and then applies 0f to the background music's volume.
	 */
	public void musicClick(){
		SharedPreferences share = context.getSharedPreferences("voice", Context.MODE_PRIVATE);
		if(BaseActivity.musicVoice == 1f){
			musicBtn.setTexture(mTextureManagerUtil
					.createTexture(path + "ui02_setting_off.png", cacheList),null,null,null);
			
			share.edit().putFloat("musicVoice", 0f).commit();
			BaseActivity.musicVoice = 0f;
		}else if(BaseActivity.musicVoice == 0f){
			musicBtn.setTexture(mTextureManagerUtil
					.createTexture(path + "ui02_setting_on.png", cacheList),null,null,null);
			
			share.edit().putFloat("musicVoice", 1f).commit();
			BaseActivity.musicVoice = 1f;
		}
		
		BaseActivity.bgMusic.setVolume(BaseActivity.musicVoice);
	}
	
	/**
	 * This is the same toggle for sound effects under soundVoice, but no playing sound's volume is
	 * changed here.
	 */
	public void soundClick(){
		SharedPreferences share = context.getSharedPreferences("voice", Context.MODE_PRIVATE);
		if(BaseActivity.soundVoice == 1f){
			soundBtn.setTexture(mTextureManagerUtil
					.createTexture(path + "ui02_setting_off.png", cacheList),null,null,null);
			
			share.edit().putFloat("soundVoice", 0f).commit();
			BaseActivity.soundVoice = 0f;
		}else if(BaseActivity.soundVoice == 0f){
			soundBtn.setTexture(mTextureManagerUtil
					.createTexture(path + "ui02_setting_on.png", cacheList),null,null,null);
			
			share.edit().putFloat("soundVoice", 1f).commit();
			BaseActivity.soundVoice = 1f;
		}
	}

	/**
	 * All four touch handlers return true, so the panel claims every touch phase while it is open.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		return true;
	}

}

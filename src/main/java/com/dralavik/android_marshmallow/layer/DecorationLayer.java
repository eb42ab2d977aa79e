/*
 * Runs the decoration screen, where a background, a plate and a cookie sprite sit in a container.
 * Grid picks swap the cookie or background texture, or add a bounded topping sprite. List item 1
 * opens an OperateLayer on top; when this layer is re-added, a marshmallow sprite goes into the
 * container. next stacks a cookie overlay, requests an interstitial and hands the container and
 * background texture to a new EatLayer. reset empties the container, recycles topping textures and
 * reloads the default cookie and background.
 */
package com.dralavik.android_marshmallow.layer;

import android.graphics.Bitmap;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.zalranex.android_make_marshmallowkf.CookieApplication;
import com.zalranex.android_make_marshmallowkf.HomeActivity;
import com.zalranex.android_make_marshmallowkf.R;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.audio.Sound;
import com.zenlerix.framework.layers.BaseDecorationLayer;
import com.zenlerix.framework.scene.ShopScene;
import com.zenlerix.framework.sprtite.extend.DynamicSpriteFactory;
import com.zenlerix.framework.sprtite.extend.MKRectLimitSprite;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.zenlerix.framework.util.TextureManagerUtil;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class DecorationLayer extends BaseDecorationLayer {

	private Texture2D bgTexture;
	private MKSprite background;
	private static String PATH = "images/ui/";
	private MKSprite plateSprite;
	private boolean isToshop = false;
	private static final String IMAGE_PATH = "images/ingredients/";
	private Texture2D cookieTexture;
	private MKSprite cookieSprite;
	private WYRect rect;
	private MKSprite cookie3Sprite;
	private boolean isToOperateLayer = false;
	
	/**
	 * Holds the topping and marshmallow textures, which reset recycles in one call; the cookie and
	 * background textures stay out of it and are removed one by one.
	 */
	public ArrayList<Texture2D> decorationCache = new ArrayList<Texture2D>();

	/**
	 * 做饼干的装饰层
	 */
	public DecorationLayer(int... data) {
		super();
		// initDecoration adds to eatSpriteContainer and moves btnReset, so both must exist once
		// super() returns; the container itself is built in initNecessaryInfo.
		initDecoration();
		soundReset = mAudio.newSound("sounds/reset.mp3");
		soundNest = mAudio.newSound("sounds/next.mp3");
		soundSelect = mAudio.newSound("sounds/select.mp3");
	}

	private void initDecoration(){
		bgTexture = mTextureManagerUtil.createTexture(PATH + "bg_decorate_iphone"+ ".jpg", null);
		background = new MKSprite(bgTexture);
		background.setAnchor(0, 0);
		background.setPosition(0, 0);
		addChild(background, -1);
		plateSprite = new MKSprite(mTextureManagerUtil.createTexture(IMAGE_PATH + "plate.png", null));
		plateSprite.setPosition(240, 365);
		addChild(plateSprite, 0);
		cookieTexture = mTextureManagerUtil.createTexture(CookieApplication.IMAGE_PATH + "cookies/cookies0.png", null);
		cookieSprite = new MKSprite(cookieTexture);
		cookieSprite.setPosition(240, 350);
		eatSpriteContainer.addChild(cookieSprite, 0);
		// Bounds passed to each topping sprite in onGridViweItemClick: origin 0,85, width 465,
		// height 720.
		rect = WYRect.make(0, 85, 465, 720);
		btnReset.setPosition(BaseApplication.BASE_WIDTH - 10, 115);
	}
	
	@Override
	public void initNecessaryInfo() {
		labelCancel = Label.make(" ");
		labelOk = Label.make(" ");
		
		// Every decoration becomes a child of this transparent, auto-fitting container, and the
		// container is the sprite EatLayer receives.
		eatSpriteContainer = new MKSprite(Texture2D.make(PATH + "transparent.png"));
		eatSpriteContainer.setAutoFit(true);
	}
	
	@Override
	public void onReAdd() {
		// Takes off the cookies3 overlay that next added, so a later next can add it once more.
		if (cookie3Sprite != null) {
			eatSpriteContainer.removeChild(cookie3Sprite, true);
		}
		// This happens only when coming back from the OperateLayer started by clickListView(1);
		// clearing the flag makes later re-adds skip it.
		if (isToOperateLayer) {
			isToOperateLayer = false;
			// The texture goes into decorationCache, so reset recycles it along with the toppings.
			MKSprite addSprite=new MKSprite(mTextureManagerUtil.createTexture(IMAGE_PATH + "marshmallow5.png",decorationCache), true);
			addSprite.setPosition(260, 430);
			eatSpriteContainer.setEnabled(true);
			eatSpriteContainer.addChild(addSprite);
		}
	}
	
	@Override
	public boolean onBack() {
		Dialog d = getDialog(context.getString(R.string.restart_title), context.getString(R.string.restart_message), 1);
		d.show(true);
		return true;
	}
	
	@Override
	public void clickListView(int position) {
		HomeActivity.playSound(soundSelect, 0.8f);
		if (position == 1) {
			// Item 1 sets the flag that onReAdd reads, then opens OperateLayer with next and reset
			// enabled at Integer.MAX_VALUE touch priority.
			isToOperateLayer = true;
			adapter.click();
			gridviewBg.setVisible(false);
			btnNext.setEnabled(true);
			btnReset.setEnabled(true);
			btnNext.setTouchPriority(Integer.MAX_VALUE);
			btnReset.setTouchPriority(Integer.MAX_VALUE);
			OperateLayer ol = new OperateLayer();
			ol.setGameScene(gameScene);
			gameScene.addLayer(ol, false);
		} else {
			// Any other item toggles the grid: while it shows, next, reset and the container are
			// disabled; once it hides, they are enabled again.
			if (mGridView.isVisible()) {
				btnNext.setEnabled(false);
				btnReset.setEnabled(false);
				eatSpriteContainer.setEnabled(false);
				gridviewBg.setVisible(true);
			} else {
				gridviewBg.setVisible(false);
				eatSpriteContainer.setEnabled(true);
				btnNext.setEnabled(true);
				btnReset.setEnabled(true);
			}
		}
	}
	
	@Override
	public void next() {
		// Requests the cross interstitial (type 1) before building the eating layer.
		MoPubViewFull.getInstance().showad(1);
		// The overlay sprite is created once and reused; onReAdd removes it from the container on
		// return.
		if (cookie3Sprite == null) {
			cookie3Sprite = new MKSprite(mTextureManagerUtil.createTexture("images/cookies/cookies3.png", null));
		}
		cookie3Sprite.setPosition(240, 360);
		eatSpriteContainer.addChild(cookie3Sprite, 9);
		// EatLayer gets the container itself plus the current background texture, so the eating
		// screen shows the same decorations.
		EatLayer mEatLayer = new EatLayer(eatSpriteContainer, Texture2D.make(PATH
				+ "eat.png"), bgTexture);
		gameScene.addLayer(mEatLayer, false);
		mEatLayer.setGameScene(gameScene);
		HomeActivity.playSound(soundNest, 0.8f);
	}
	
	private Sound soundReset;
	private Sound soundNest;
	private Sound soundSelect;
	private void disposeVoice(){
		if (soundReset != null) {
			soundReset.dispose();
		}
		if (soundNest != null) {
			soundNest.dispose();
		}
		if (soundSelect != null) {
			soundSelect.dispose();
		}
	}
	
	@Override
	public void resume(boolean is) {
		DynamicSpriteFactory.getInstance().resume();
		// Each resume resumes the dynamic sprite factory, then reloads and shows the banner, and
		// only then calls the base resume.
		MoPubViewManager.getInstance().showAd();
		super.resume(is);
		if (isToshop) {
			isToshop = false;
		}
	}

	@Override
	public void screenShotToNext(Bitmap bmp) {
		
	}
	
	@Override
	public void btn_reset() {
		// The dialog built with kind 2 confirms reset; onBack uses kind 1 for restart.
		Dialog d = getDialog(context.getString(R.string.reset_title), context.getString(R.string.reset_message), 2);
		d.show(true);
	}
	
	//------------------Dialog----------------------------start
	@Override
	public void reset() {
		HomeActivity.playSound(soundReset, 0.8f);
		// removeAllChildren also takes out cookieSprite, so it is added back below after its
		// texture is reloaded.
		eatSpriteContainer.removeAllChildren(true);
		mTextureManagerUtil.recycle(decorationCache, true);
		if (cookieSprite != null) {
			TextureManagerUtil.getInstance().removeTexture(cookieTexture, true);
			cookieTexture = null;
			cookieTexture = mTextureManagerUtil.createTexture(CookieApplication.IMAGE_PATH + "cookies/cookies0.png", null);
			cookieSprite.setTexture(cookieTexture);
			eatSpriteContainer.addChild(cookieSprite);
		}
		if (background != null) {
			TextureManager.getInstance().removeTexture(bgTexture, true);
			bgTexture = null;
			bgTexture = mTextureManagerUtil.createTexture(PATH + "bg_decorate_iphone"+ ".jpg", null);
			background.setTexture(bgTexture);
		}
	}
	//----------------------------end

	@Override
	public void gotoShop() {
		isToshop = true;
		ShopScene ss = new ShopScene(new ShopLayer());
		BaseActivity.changeScene(ss);
	}
	
	@Override
	public void onGridViweItemClick(int position, String categoriesName) {
		adapter.click();
		gridviewBg.setVisible(false);
		HomeActivity.playSound(soundSelect, 0.8f);
		// Path is category/category+position; for example, cookies at position 2 gives IMAGE_PATH
		// + cookies/cookies2.png. Backgrounds use .jpg and all other categories use .png.
		String path = CookieApplication.IMAGE_PATH + categoriesName + "/" +categoriesName + position;
		if (categoriesName.equals("cookies")) {
			path += ".png";
			// The old cookie texture is removed before the new one loads, and cookieSprite is
			// given the new texture.
			TextureManagerUtil.getInstance().removeTexture(cookieTexture, true);
			cookieTexture = null;
			cookieTexture = mTextureManagerUtil.createTexture(path, null);
			cookieSprite.setTexture(cookieTexture);
		} else if(categoriesName.equals("backgrounds")){
			path += ".jpg";
			TextureManager.getInstance().removeTexture(bgTexture, true);
			bgTexture = null;
			bgTexture = mTextureManagerUtil.createTexture(path, null);
			background.setTexture(bgTexture);
		} else {
			path += ".png";
			// Toppings are rect-limited sprites placed at 240,400, and their textures join
			// decorationCache.
			MKRectLimitSprite sprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(path, decorationCache), rect, false);
			sprite.setPosition(240, 400);
			eatSpriteContainer.addChild(sprite);
		}
		// After any pick, the buttons and container are enabled again, undoing the state set while
		// the grid was showing.
		btnNext.setEnabled(true);
		btnReset.setEnabled(true);
		eatSpriteContainer.setEnabled(true);
	}
	
	@Override
	protected void destory() {
		// Sounds are released before the base teardown.
		disposeVoice();
		super.destory();
	}
	
	@Override
	public void btnOkClick_new(Object d) {
		super.btnOkClick_new(d);
		// Confirming a dialog also requests the cross interstitial.
		MoPubViewFull.getInstance().showad(1);
	}
}

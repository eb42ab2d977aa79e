/*
 * Lists the purchasable packages as seven image buttons in a vertical scrolling area over a shop
 * background. Button i stands for in-app package i: its click passes i to puechaseClick. It is
 * disabled whenever InAppBilling reports package i unavailable, which is checked at construction
 * and again in IAB_Succeeded. initNecessaryInfo loads the package descriptions and display names
 * from resources.
 */
package com.dralavik.android_marshmallow.layer;

import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.zalranex.android_make_marshmallowkf.CookieApplication;
import com.zalranex.android_make_marshmallowkf.R;
import com.zenlerix.framework.app.iap.InAppBilling;
import com.zenlerix.framework.layers.BaseShopLayer;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class ShopLayer extends BaseShopLayer {

	private ArrayList<Texture2D> cacheList;
	private static String PATH = "images/ui/";
	private Button[] buttons;
	public ScrollableLayer scrollableLayer;
	MKSprite background;
	/**
	 * The same index in ids, idbs, spriteX and spriteY means the same package, so the four arrays
	 * must keep the same length and order.
	 */
	public String[] ids = {
			PATH + "ui04_btn_master.png",
			PATH + "ui04_btn_chocolate.png",
			PATH + "ui04_btn_icecreamsandwich.png",
			PATH + "ui04_btn_cookies.png",
			PATH + "ui04_btn_candys.png",
			PATH + "ui04_btn_toppings.png",
			PATH + "ui04_btn_smorepackage.png"};
	public String[] idbs = {
			PATH + "ui04_btn_master_h.png",
			PATH + "ui04_btn_chocolate_h.png",
			PATH + "ui04_btn_icecreamsandwich_h.png",
			PATH + "ui02_btn_cookies_h.png",
			PATH + "ui04_btn_candys_h.png",
			PATH + "ui04_btn_toppings_h.png",
			PATH + "ui04_btn_smorepackage_h.png"};
	float[] spriteX;
	float[] spriteY;
	public ShopLayer() {
		cacheList = new ArrayList<Texture2D>();
		buttons = new Button[ids.length];
		scrollableLayer = ScrollableLayer.make();
		background =  new MKSprite(mTextureManagerUtil.createTexture(PATH + "shopbg.jpg",cacheList));

		// Anchored at its top-left corner and placed at y 800, so the image hangs down from the
		// top of an 800-high layout.
		background.setAnchor(0, 1);
		
		background.setPosition(0, 800);
		background.autoRelease();
		addChild(background,0);
		
		// Makes a 430 by 590 scroll area whose bottom-left corner sits at (30, 30).
		scrollableLayer.setContentSize(430, 590);

		scrollableLayer.setPosition(30, 30);
		scrollableLayer.setAnchor(0, 0);
		scrollableLayer.setRelativeAnchorPoint(true);
		scrollableLayer.setVertical(true);
		addChild(scrollableLayer,1);
		
		// Top-left positions of each button in the scroll content; the last two y values are below
		// 0.
		spriteX = new float[]{10,240,2,202,2,205,20};
		spriteY = new float[]{700,450,350,200,100,-50,-190};	
		
		for(int i =0;i<ids.length;i++) {

			// The idbs image is passed as the third state sprite, and the TargetSelector carries i
			// so that puechaseClick receives this button's package index.
			buttons[i] = Button.make(Sprite.make(mTextureManagerUtil.createTexture(ids[i],cacheList)), null,Sprite.make(mTextureManagerUtil.createTexture(idbs[i],cacheList)),null,new TargetSelector(this,"puechaseClick(int)",new Object[] {i}));
			buttons[i].setAnchor(0, 1);
			buttons[i].setPosition(spriteX[i], spriteY[i]);
			scrollableLayer.addScrollableChild(buttons[i]);
			
			// Buttons start enabled and are turned off only for packages that are not available.
			if (!InAppBilling.getInstance().isPackageAvailable(i)) {
				buttons[i].setEnabled(false);
			}
		}
	}
	
	/**
	 * Disables buttons for packages that are now unavailable; this method never re-enables a
	 * button.
	 */
	public void IAB_Succeeded() {
		for(int i = 0; i<buttons.length; i++) {
			if (!InAppBilling.getInstance().isPackageAvailable(i)) {
				buttons[i].setEnabled(false);
			}
		}
	}
	
	public void puechaseClick(int position) {
		// Hands the package index to the base handler, with null as the second argument.
		onItemClick(position, null);
	}
	
	@Override
	public void resume(boolean is) {
        // Each time the shop resumes, the banner follows the CookieApplication.isShowAds flag.
        if (CookieApplication.isShowAds) {
            MoPubViewManager.getInstance().showAd();
        }else{
            MoPubViewManager.getInstance().hideAd();
        }
		super.resume(is);
	}
	
	
	public void initNecessaryInfo() {
		packagePurchaseInfo = Director.getInstance().getContext().getResources().getStringArray(R.array.DescribeInfo);
		showPackageNames = Director.getInstance().getContext().getResources().getStringArray(R.array.showPacakgeNames);
	}

	@Override
	protected void destory() {
		super.destory();
	}
}

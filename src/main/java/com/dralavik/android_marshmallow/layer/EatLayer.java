/*
 * Runs the eating screen that follows decoration. It takes the decorated sprite and a shape
 * texture from DecorationLayer, draws the given background and a plate behind them, and plays a
 * sound on each touch before the base class handles it. initNecessaryInfo sets the positions and
 * image paths of five buttons. completeOperate receives operation results and either re-enables
 * sharing after a delay or shows a result dialog. Sounds are created in the constructor and
 * disposed in destory.
 */
package com.dralavik.android_marshmallow.layer;

import android.view.MotionEvent;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.zalranex.android_make_marshmallowkf.HomeActivity;
import com.zalranex.android_make_marshmallowkf.R;
import com.zenlerix.framework.audio.Sound;
import com.zenlerix.framework.layers.BaseEatLayer;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.zenlerix.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

public class EatLayer extends BaseEatLayer {

	private static String PATH = "images/ui/";
	private MKSprite background;
	private MKSprite plateSprite;
	private String imagePath = "images/ingredients/";
	private ArrayList<Texture2D> textCacheList = new ArrayList<Texture2D>();
	
	private Texture2D bgTexture;
	
	public EatLayer(Sprite eatSprite, Texture2D eatShape, Texture2D bg) {
		super(eatSprite, eatShape);
		
		// bg may be null; initEat then adds no background.
		bgTexture = bg;
		initEat();
		// Raises the decorated sprite to z-order 5 within eatSpriteLayer.
		eatSpriteLayer.reorderChild(eatSprite, 5);
		soundEat = mAudio.newSound("sounds/eat.mp3");
		soundBack = mAudio.newSound("sounds/pre.mp3");
		setTouchEnabled(true);
	}

	private Sound soundEat;
	private Sound soundBack;
	private void dispose(){
		if (soundEat != null) {
			soundEat.dispose();
		}
		if (soundBack != null) {
			soundBack.dispose();
		}
	}
	
	@Override
	public void resume(boolean is) {
		super.resume(is);
	}
	
	@Override
	public void onAlbumClick() {
		super.onAlbumClick();
	}
	
	@Override
	public void onShareClick() {
		// Share and the sprite stay disabled until setTrue runs; completeOperate schedules that
		// for operation type 1.
		share.setEnabled(false);
		eatSprite.setEnabled(false);
		sharePicture(context.getString(R.string.email_subject), context.getString(R.string.email_content));
	}

	@Override
	public void completeOperate(int operateType, boolean isSuccess) {
		switch (operateType) {
		case 1:
			// setTrue is looked up by its signature string, so renaming it or changing its float
			// parameter breaks this call; it runs once, after one second.
			scheduleOnce(new TargetSelector(this, "setTrue(float)", new Object[]{0}), 1);
			break;
		case 2:
			// Types 2 and 3 each show either their own success message or the shared save_failed
			// message; any other type does nothing.
			if (isSuccess) {
				Dialog d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.add_save_ok));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			}else {
				Dialog d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.save_failed));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			}
			break;
		case 3:
			if (isSuccess) {
				Dialog d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.add_favorite_ok));
				d.addButton(btnYes, labelOk, null);
				d.show(true);
			}else {
				Dialog d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.save_failed));
				d.addButton(btnOk, labelOk, null);
				d.show(true);
			}
			break;
		}
	}
	
	/**
	 * Target of the TargetSelector above; it must stay public with a single float parameter for
	 * the string lookup to find it.
	 */
	public void setTrue(float timr){
		eatSprite.setEnabled(true);
		share.setEnabled(true);
	}

	@Override
	public void preLayer() {
		HomeActivity.playSound(soundBack, 0.8f);
		super.preLayer();
	}

	@Override
	public void startNewOne() {
		Dialog d = getDialog(context.getString(R.string.restart_title), context.getString(R.string.restart_message), 1);
		d.show(true);
	}

	@Override
	public void initNecessaryInfo() {
		float buttonX = 160;
		float buttonY = 20;

		// Entry i of btnsX, btnsY and texturePaths describes one button, so the three arrays must
		// stay the same length (five). For example, buttonX 160 places the second button at
		// 130,20, the third at 210 and the fourth at 290.
		btnsX = new float[]{10, buttonX - 30, buttonX + 30 + 20, buttonX + 80 + 50, 385};
		btnsY = new float[]{360, buttonY, buttonY, buttonY, 0};
		texturePaths = new String[]{PATH + "ui02_btn_back.png", PATH + "ui02_btn_email.png", PATH + "ui02_btn_am.png", PATH + "ui02_btn_favorites.png", PATH + "ui02_btn_icon_home.png"};
		
		labelOk = Label.make(" ");
		labelCancel = Label.make(context.getString(R.string.cancel));
	}
	
	private void initEat() {
		if (bgTexture != null) {
			background = new MKSprite(bgTexture);
			// Anchored at its corner, so the background starts at the layer origin rather than
			// being centred on it.
			background.setAnchor(0, 0);
			background.setPosition(0, 0);
			addChild(background, -1);
		}
		plateSprite = new MKSprite(Texture2D.make(imagePath + "plate.png"));
		plateSprite.setPosition(240, 365);
		addChild(plateSprite, 0);
	}
	
	@Override
	public void screenShot() {
		super.screenShot();
	}
	
	@Override
	public boolean onBack() {
		Dialog d = getDialog(context.getString(R.string.restart_title), context.getString(R.string.restart_message), 1);
		d.show(true);
		return true;
	}
	
	@Override
	protected void destory() {
		dispose();
		super.destory();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Every touch start plays the eat sound before the base handler decides what to do with
		// the event.
		HomeActivity.playSound(soundEat, 1f);
		return super.wyTouchesBegan(event);
	}
	
	@Override
	public void btnOkClick_new(Object d) {
		super.btnOkClick_new(d);
		// Confirming any dialog also requests the cross interstitial.
		MoPubViewFull.getInstance().showad(1);
	}
}

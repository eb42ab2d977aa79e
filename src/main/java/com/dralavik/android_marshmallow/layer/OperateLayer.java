/*
 * Runs the step-by-step decorating screen. The constructor starts at the first Step, the back
 * button returns to the previous layer of the game scene, and the back key asks whether to
 * restart. The banner ad is shown on resume, and a full-screen ad follows once the dialog is
 * confirmed.
 */
package com.dralavik.android_marshmallow.layer;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.dralavik.android_marshmallow.step.Step;
import com.zalranex.android_make_marshmallowkf.HomeActivity;
import com.zalranex.android_make_marshmallowkf.R;
import com.zenlerix.framework.audio.Sound;
import com.zenlerix.framework.layers.BaseOperateLayer;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;

public class OperateLayer extends BaseOperateLayer {

	private static String PATH = "images/ui/";
	private Sound soundBack;
    
    public OperateLayer() {
        doFirstStep(new Step(this));
        // Gives the next button the largest possible int touch priority.
        btn_next.setTouchPriority(Integer.MAX_VALUE);
    }
    public boolean onBack(){
        // The back key always opens the restart dialog and returns true, so the key is consumed
        // here.
        Dialog d = getDialog(context.getString(R.string.restart_title), context.getString(R.string.restart_message), 1);
        d.show(true);
        return true;
    }

    @Override
    public void resume(boolean is) {
        MoPubViewManager.getInstance().showAd();
        super.resume(is);
    }
    public void btnClick() {
        super.btnClick();
        // soundBack is loaded in initNecessaryInfo; after the base handling, the scene steps back
        // one layer.
        HomeActivity.playSound(soundBack, 0.8F);
        gameScene.preLayer();
        
    }
	
	public void btnOkClick_new(Object d) {
		super.btnOkClick_new(d);
		//全屏广告
		MoPubViewFull.getInstance().showad(1);

	}
	public void initNecessaryInfo() {
		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));
		
		bgPath = PATH + "bg_decorate_iphone.jpg";
		btnPath = PATH + "ui02_btn_back.png";
		// Places the back button at (40, 400) in layer coordinates, using the image path set just
		// above.
		btnX = 40F;
		btnY = 400F;

		soundBack = mAudio.newSound("sounds/pre.mp3");
	}
	
	public void completeAllStep() {
		
	}

	@Override
	protected void destory() {
		super.destory();
		
	}
}

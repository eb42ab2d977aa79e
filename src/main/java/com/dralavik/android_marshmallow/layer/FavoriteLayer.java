/*
 * Shows the saved favourite pictures as a swipeable carousel, with a delete button and a back
 * button. The constructor builds one framed page for each texture in the inherited texs list. The
 * page callbacks keep currentPicIndex and picIndex on the page the user lands on or taps. While a
 * page is dragged, the delete button hides and the page is scaled, and the button comes back once
 * a page settles or is tapped. After the base deletion reports success, deletePicture removes the
 * same page from the carousel and moves to a neighbouring page.
 */
package com.dralavik.android_marshmallow.layer;

import android.content.Context;

import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.zalranex.android_make_marshmallowkf.R;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.audio.Sound;
import com.zenlerix.framework.layers.BaseFavoriteLayer;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class FavoriteLayer extends BaseFavoriteLayer implements PageControl.IPageControlCallback{

	private PageControl pageControl;
	private ArrayList<Texture2D> cacheList;
	/**
	 * Holds the background texture so that destory() can recycle it when the layer is torn down.
	 */
	private ArrayList<Texture2D> cache;
	
	public FavoriteLayer() {
		
		cache = new ArrayList<Texture2D>();
		MKSprite bg;
		// A BASE_WIDTH of 800 selects the pink background and any other width gets the other
		// image; the same test picks the frame image in the page loop below.
		if(BaseApplication.BASE_WIDTH == 800f) {
			bg = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui04_pink_myfav_bg_960.jpg",cache));
		}else {
			bg = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui04_myfav_bg_960.jpg",cache));
		}
		
		bg.setAnchor(0,0);
		bg.setPosition(0,0);
		this.addChild(bg,0);
		
		// The delete button becomes a child of the page control rather than of the layer, at z 4
		// above the pages; its position is set in the branch below.
		deleteBtn = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_close.png",cacheList)), null,null,null,this,"deleteClick");
		deleteBtn.setAnchor(1,1);
		
		pageControl = PageControl.make();
		pageControl.setCallback(this);
		
		// A height of 800 centres the control on (240, 400) with a 480 by 446 size; otherwise it
		// is centred on (400, 220) at 800 by 284. Each branch also places the delete button.
		if(BaseApplication.BASE_HEIGHT==800){
			pageControl.setPosition(240,400);
			pageControl.setContentSize(480, 446);
			deleteBtn.setPosition(430, 485);
		}else{
			pageControl.setPosition(400, 220);
			pageControl.setContentSize(800, 284);
			deleteBtn.setPosition(650, 330);			
		}
		pageControl.setPageSpacing(DP(80));
		pageControl.setRelativeAnchorPoint(true);
		pageControl.addChild(deleteBtn,4);
		pageControl.setInitialPage(0);
		
		// Adds one page per favourite texture in texs order, so page index i matches texs index i,
		// which the index fields depend on.
		for(int i = 0; i<texs.size(); i++) {
			
			Sprite bgSprite;
			if(BaseApplication.BASE_WIDTH == 800f) {
				bgSprite = Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui04_pink myfav_frame.png",cacheList));
			}else {
				bgSprite = Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui04_pink myfav_frame (2).png",cacheList));
			}
			Sprite sp=(Sprite)Sprite.make(texs.get(i)).autoRelease();
			// Centres the picture in its frame using half the frame's size, in the frame's own
			// coordinates.
			sp.setPosition(bgSprite.getWidth()/2f,bgSprite.getHeight()/2f);
			bgSprite.addChild(sp,1);
			pageControl.addPage(bgSprite);
		}
		addChild(pageControl, 2);
				
		currentPicIndex = 0;
		picIndex = 0;
		// The button is hidden by default and shown only when at least one favourite file name is
		// stored.
		deleteBtn.setVisible(false);
		if(mFavoirteFileNames != null && mFavoirteFileNames.size() > 0){
			deleteBtn.setVisible(true);			
		}
		
		Button backSprite = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui02_btn_back.png",cacheList)), null,null,null,this,"backClick");
		backSprite.setAnchor(0,1);
		backSprite.setPosition(20, BaseApplication.BASE_HEIGHT-20);
		this.addChild(backSprite,3);
	}
	
	public void backClick() {
		BaseActivity.popScene();
	}
	
    @Override
    public void initNecessaryInfo() {
        btnPaths = new String[3];
        pointX = new float[4];
        pointY = new float[4];
        
        texts = new String[6];
        texts[0] = context.getString(R.string.email_subject);
        texts[1] = context.getString(R.string.email_content);
        texts[2] = context.getString(com.zenlerix.framework.R.string.menu_item_delete);
        texts[3] = context.getString(R.string.delete_fav_content);
        texts[4] = context.getString(R.string.save_ok);
        texts[5] = context.getString(R.string.save_failed);
        
        editPath = null;
        editPoint = new float[2];
        editPoint[0] = 0;
        editPoint[1] = 0;
        
        labelCancel = Label.make(" ");
        labelOk = Label.make(" ");
    }
    
	@Override
	public void resume(boolean is) {
		super.resume(is);
		MoPubViewManager.getInstance().showAd();
	}
	
	@Override
	protected void destory() {
		super.destory();
		mTextureManagerUtil.recycle(cache, true);	
	}

	@Override
	public void onPageChanged(int pageControlPointer, int index) {
		// Both indices follow the settled page, and the delete button reappears only while texs is
		// non-empty.
		currentPicIndex = index;
		picIndex = index;
		if(texs.size() > 0){
			deleteBtn.setVisible(true);
		}
	}

	@Override
	public void onPageClicked(int pageControlPointer, int index) {
		currentPicIndex = index;
		picIndex = index;
		if(texs.size() > 0){
			deleteBtn.setVisible(true);
		}		
	}

	@Override
	public void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset) {
		// Keeps the delete button hidden for the whole drag; onPageChanged or onPageClicked shows
		// it again.
		if(deleteBtn.isVisible()){
			deleteBtn.setVisible(false);
		}
		// pages grow up to 1.2x as they approach the centre
		float rate = Math.abs(offset)/100.0f;
		Node page = Node.from(pagePointer);
		// Offset 0 gives 0.2*1+1 = 1.2, an offset of 50 either way gives 1.1, and any offset of
		// 100 or more in either direction gives 1.0.
		page.setScale(0.2f*(1-Math.min(1.0f,rate))+1);
	}
	
	private Button deleteBtn;
	/**
	 * Opens the confirm dialog only when there are pictures; otherwise it just hides the button.
	 */
	public void deleteClick(){
		if(texs.size() > 0){
			showDeleteDialog();
		}else{
			deleteBtn.setVisible(false);
		}
	}
	
	/**
	 * Index of the page a deletion removes. The constructor sets it to 0, and the page callbacks
	 * keep it equal to currentPicIndex.
	 */
	private int picIndex = -1;
	private Sound delete = mAudio.newSound("sounds/delete.mp3");
	@Override	
	public boolean deletePicture(){
		if(super.deletePicture()){
			// The sound plays unless the stored "soundVoice" value is 0. A missing value counts as on.
			float voicePrefs = Director.getInstance().getContext().getSharedPreferences("voice", Context.MODE_PRIVATE).getFloat("soundVoice", 1f);
			if(voicePrefs !=0 ){				
				BaseActivity.playSound(delete, 1.0f);
			}
			pageControl.removePageAt(picIndex);
			// Clamps the index to the last remaining page and never below 0. With texs.size() 2
			// and picIndex 2, min(2, 1) gives 1; with texs empty, min gives -1 and max raises it
			// to 0.
			picIndex = currentPicIndex = Math.max(0, Math.min(picIndex, texs.size() - 1));
			pageControl.gotoPage(picIndex, 0.2f);
		}
		// Runs whether or not the deletion succeeded and hides the button once no pictures remain;
		// the method returns true in every case.
		if(texs.size() <= 0){
			deleteBtn.setVisible(false);			
		}
		return true;
	}

}

/*
 * A marshmallow-roasting step over a grill with a looping animated fire and fire sound. The player
 * drags a fork holding a marshmallow, and releasing it inside the fire's rectangle runs a
 * five-frame roasting animation; releasing it outside pauses the animation. On frame 3 the step
 * reports it is done. On the last frame a small flame is lit on the marshmallow and the fork
 * slides off-screen, after which callFork detaches it and createFork puts it back at the start.
 * Pause, resume, End and destory keep the fire sound and the roasting animation in step with the
 * layer's life and free its textures.
 */
package com.dralavik.android_marshmallow.step;

import android.view.MotionEvent;

import com.zalranex.android_make_marshmallowkf.HomeActivity;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.audio.Music;
import com.zenlerix.framework.layers.BaseOperateLayer;
import com.zenlerix.framework.layers.StepLayer;
import com.zenlerix.framework.sprtite.extend.MKRectLimitSprite;
import com.zenlerix.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class Step extends StepLayer{

	private ArrayList<Texture2D> cacheList = new ArrayList<Texture2D>();
	private MKSprite grid1,grid2,bigFireSprite,softFireSprite,marshmallow;
	private MKRectLimitSprite forkSprite;
	/**
	 * This is the shared centre of the grill and the big fire; the fork starts 180 below it, at
	 * (240, 240).
	 */
	private float spriteX = 240,spriteY = 420;
	private WYRect fireRect;
	private String imagePath = "images/ingredients/";
	/**
	 * It is final with a constant value so it can serve as the case label in onClickUpSprite's
	 * switch.
	 */
	private final int forkTag = 1;
	private Animate marshmallowAnimate;
	private Texture2D marshmallowTex;
	private Music soundFire;

	public Step(BaseOperateLayer mOperateParent) {
		super(mOperateParent);
		
		// The sound is loaded before initView, which starts it looping.
		soundFire = mAudio.newMusic("sounds/fire.mp3");
		initView();
	}

	private Animation marshmallowAnimation;
	
	/**
	 * 创建叉子
	 */
	private void createFork(){
		// This rectangle is passed to the fork sprite and spans x 0 to 480 and y 80 to 800.
		WYRect forkRect = WYRect.make(0, 80, 480, 720);
		// The fork and marshmallow sprites are built only once; later calls, made after callFork
		// detaches the fork, add the same sprites again.
		if (forkSprite == null) {
			forkSprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(imagePath + "fork.png", cacheList), forkRect, false);
		}
		forkSprite.setAnchor(0.5f, 0.5f);
		forkSprite.setEnabled(true);
		forkSprite.setPosition(spriteX,spriteY - 180);
		addChild(forkSprite);

		forkSprite.setTag(forkTag);
		
		//火的范围
		fireRect = WYRect.make(bigFireSprite.getPositionX() - 130, bigFireSprite.getPositionY() - 110, 260, 270);
		marshmallowTex = mTextureManagerUtil.createTexture(imagePath + "marshmallow0.png", cacheList);
		if (marshmallow == null) {
			marshmallow = new MKSprite(marshmallowTex);
		}
		// Anchored at its bottom-left corner on the fork's origin, the marshmallow travels with
		// the fork.
		marshmallow.setAnchor(0f, 0f);
		marshmallow.setPosition(0, 0);
		forkSprite.addChild(marshmallow);
		forkSprite.setOnMKSpriteTouchListener(this);
	}
	
	private void initView(){
		//铁网
		grid1 = new MKSprite(mTextureManagerUtil.createTexture("images/ingredients/gridiron1.png", cacheList));
		grid1.setPosition(spriteX, spriteY);
		addChild(grid1);
		
		//铁网
		grid2 = new MKSprite(mTextureManagerUtil.createTexture("images/ingredients/gridiron2.png", cacheList));
		grid2.setPosition(spriteX, spriteY);
		addChild(grid2);
				
		//大火
		bigFireSprite = new MKSprite(mTextureManagerUtil.createTexture(imagePath + "gridironfire0.png", cacheList));
		bigFireSprite.setPosition(spriteX, spriteY);
		addChild(bigFireSprite);
		
		Animation fireAnimation = new Animation(0, 0.3f,
				mTextureManagerUtil.createTexture(imagePath + "gridironfire0.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "gridironfire1.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "gridironfire2.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "gridironfire3.png", cacheList));
		Animate fireAnimate = (Animate) Animate.make(fireAnimation).autoRelease();
		bigFireSprite.runActionForever(fireAnimate);
		
		// Loops the fire sound at the current sound-effect level.
		HomeActivity.playMusic(soundFire, true,BaseActivity.soundVoice);
		
		createFork();
		
		// The animation has five frames, and the first reuses the texture createFork just loaded;
		// its 2f timing is much slower than the fire's 0.3f.
		marshmallowAnimation = new Animation(0, 2f,
				marshmallowTex, 
				mTextureManagerUtil.createTexture(imagePath + "marshmallow1.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "marshmallow2.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "marshmallow3.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "marshmallow4.png", cacheList));

		Texture2D[] softFires = new Texture2D[]{
				mTextureManagerUtil.createTexture(imagePath + "fire0.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "fire1.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "fire2.png", cacheList),
				mTextureManagerUtil.createTexture(imagePath + "fire3.png", cacheList)};
		
		// It is final so the anonymous callback below can use it.
		final Animation softFireAnimation = new Animation(0, 0.1f, softFires); 
		
		// The Animate is built once and rerun on every release inside the fire.
		marshmallowAnimate = Animate.make(marshmallowAnimation);
		marshmallowAnimation.setCallback(new Animation.IAnimationCallback() {
			
			@Override
			public void onAnimationFrameChanged(int animationId, int frameIndex) {
				// Frame indices run from 0 to 4: frame 3 reports the step as finished, and frame 4
				// starts the flaming sequence.
				if (frameIndex == 3) {
					OperateEnd(null);
				}else if (frameIndex > 3) {
					// Hides the next button and holds the marshmallow on its last frame. It then
					// lights a looping small flame on it and slides the fork to x = -40 over 1.5f,
					// before calling callFork.
					mOperateParent.getBtn_next().setVisible(false);
					marshmallow.pauseAllActions();
					if (softFireSprite == null) {
						softFireSprite = new MKSprite(mTextureManagerUtil.createTexture(imagePath + "fire0.png", cacheList));
					}
					softFireSprite.setAnchor(0, 0);
					marshmallow.addChild(softFireSprite);
					Animate softFireAnimate = (Animate) Animate.make(softFireAnimation).autoRelease();
					softFireSprite.runActionForever(softFireAnimate);
					MoveTo move = MoveTo.make(1.5f,forkSprite.getPositionX(),forkSprite.getPositionY(), -40f, forkSprite.getPositionY());
					CallFunc callFork = CallFunc.make(Step.this, "callFork");
					forkSprite.runActionSeq(move,callFork);
				}
			}
			
			@Override
			public void onAnimationEnded(int animationId) {
			}
		});
		
	}
	
	public void callFork(){
		// Clears the small flame from the marshmallow, then detaches the fork so createFork can
		// put it back at its start position.
		if (softFireSprite != null) {
			marshmallow.removeAllChildren(true);
		}
		forkSprite.getParent().removeChild(forkSprite, true);
		createFork();
	}
	
	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int direction, MotionEvent ev) {
		super.onMoveSprite(sprite, tag, direction, ev);
	}
	
	private boolean isStop = false;
	
	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent ev) {
		switch (tag) {
		case forkTag://叉子
			// With the fire at (240, 420), the rectangle covers x 110 to 370 and y 310 to 580. A
			// release there runs the roasting animation and resumes it if an earlier release
			// outside had paused it.
			if (fireRect.containsPoint(sprite.getPositionX(), sprite.getPositionY())) {
				marshmallow.runAction(marshmallowAnimate);
				if (isStop) {
					isStop = false;
					marshmallow.resumeAllActions();
				}
			}else {
				// A release outside only pauses an animation that is already running, and it marks
				// isStop, which resume also checks.
				if (marshmallow.hasRunningAction()) {
					isStop = true;
					marshmallow.pauseAllActions();
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRemoved() {
		super.onRemoved();
		// Stops the looping fire sound when the layer is removed.
		if (soundFire.isPlaying()) {
			soundFire.stop();
		}
	}
	
	@Override
	public void pause() {
		super.pause();
		// Roasting is paused together with the sound; resume decides whether to restart it.
		marshmallow.pauseAllActions();
		if (soundFire.isPlaying()) {
			soundFire.pause();
		}
	}
	
	@Override
	public void resume(boolean run) {
		super.resume(run);
		// Roasting goes on unless a drop outside the fire or the burnt last frame paused it.
		if (!isStop && (softFireSprite == null || softFireSprite.getParent() == null)) {
			marshmallow.resumeAllActions();
		}
		// Only a sound that is paused is played again.
		if (soundFire.isPause()) {
			soundFire.play();
		}
	}
	
	@Override
	public void End() {
		if (soundFire.isPlaying()) {
			soundFire.stop();
		}
	}
	
	@Override
	protected void destory() {
		// Releases the sound, then every texture gathered in cacheList, before the base class
		// cleans up.
		if (soundFire != null) {
			soundFire.dispose();
		}
		mTextureManagerUtil.recycle(cacheList, true);
		super.destory();
	}
}

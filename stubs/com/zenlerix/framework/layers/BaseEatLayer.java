/*
 * Replacement for the maker's shared game framework (not available): the eating layer. It takes the
 * decorated treat over from the layer beneath, leaves a bite where a touch lands on it, and saves or
 * shares its picture.
 */
package com.zenlerix.framework.layers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BaseEatLayer extends BaseLayer {
	private static final String[] SELECTORS = { "preLayer", "onShareClick", "onAlbumClick", "onFavoriteClick",
			"startNewOne" };
	protected Sprite eatSprite;
	protected Texture2D eatShape;
	protected Node eatSpriteLayer = new Node();
	/** Index-aligned, one entry a button: back, email, album, favourites, home. */
	protected float[] btnsX, btnsY;
	protected String[] texturePaths;
	protected Button share;
	private final Node owner;
	private final int ownerZ;
	private Bitmap picture;

	public BaseEatLayer(Sprite eatSprite, Texture2D eatShape) {
		initNecessaryInfo();
		this.eatSprite = eatSprite;
		this.eatShape = eatShape;
		owner = eatSprite.getParent();
		ownerZ = eatSprite.getZOrder();
		eatSpriteLayer.addChild(eatSprite);
		addChild(eatSpriteLayer, 1);
		for (int i = 0; i < SELECTORS.length; i++) {
			Button b = Button.make(Sprite.make(mTextureManagerUtil.createTexture(texturePaths[i], null)), null, null, null,
					this, SELECTORS[i]);
			b.setAnchor(0, 0);
			b.setPosition(btnsX[i], btnsY[i]);
			addChild(b, 10);
			if (i == 1) {
				share = b;
			}
		}
		setTouchEnabled(true);
	}

	/** A touch that starts on the treat takes a bite there. */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (!eatSprite.isEnabled()) {
			return false;
		}
		for (Node part : eatSprite.getChildren()) {
			if (part.isVisible() && part.hitTest(event.getX(), event.getY())) {
				Sprite bite = Sprite.make(eatShape);
				float[] p = eatSprite.convertToNodeSpace(event.getX(), event.getY());
				bite.setPosition(p[0], p[1]);
				eatSprite.addChild(bite, 100);
				return true;
			}
		}
		return false;
	}

	/** Gives the treat back to the layer it came from and goes back to it. */
	public void preLayer() {
		owner.addChild(eatSprite, ownerZ);
		gameScene.preLayer();
	}

	public void screenShot() {
		picture = Director.getInstance().makeScreenshot();
	}

	public void onAlbumClick() {
		screenShot();
		completeOperate(2, save(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)) != null);
	}

	public void onFavoriteClick() {
		screenShot();
		completeOperate(3, save(BaseFavoriteLayer.favoriteDir(context)) != null);
	}

	public void onShareClick() {
	}

	/** Attaches the picture, saved where a mail app can read it, to an email. */
	public void sharePicture(String subject, String text) {
		screenShot();
		File file = save(context.getExternalCacheDir());
		boolean started = file != null;
		if (started) {
			Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_SUBJECT, subject)
					.putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			try {
				context.startActivity(Intent.createChooser(intent, null));
			} catch (ActivityNotFoundException e) {
				started = false;
			}
		}
		completeOperate(1, started);
	}

	/** Saves the picture as a new PNG in the folder; null when it cannot. */
	private File save(File dir) {
		long name = System.currentTimeMillis();
		File file;
		while ((file = new File(dir, name + ".png")).exists()) {
			name++;
		}
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			return picture.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** operateType: 1 share, 2 album, 3 favourites. */
	public void completeOperate(int operateType, boolean isSuccess) {
	}

	public void startNewOne() {
	}
}

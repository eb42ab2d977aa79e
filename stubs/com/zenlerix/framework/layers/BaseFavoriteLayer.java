/*
 * Replacement for the maker's shared game framework (not available): the favourites gallery's data,
 * the saved pictures, newest first, and their deletion.
 */
package com.zenlerix.framework.layers;

import android.content.Context;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;
import com.zenlerix.framework.widget.MKDialogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BaseFavoriteLayer extends BaseLayer {
	protected ArrayList<Texture2D> texs = new ArrayList<Texture2D>();
	protected ArrayList<String> mFavoirteFileNames = new ArrayList<String>();
	protected int currentPicIndex;
	/** 0-1 email subject and text, 2-3 delete title and message, 4-5 save ok and failed. */
	protected String[] texts, btnPaths;
	protected float[] pointX, pointY, editPoint;
	protected String editPath;

	public BaseFavoriteLayer() {
		initNecessaryInfo();
		String[] names = favoriteDir(context).list();
		if (names != null) {
			Arrays.sort(names, Collections.reverseOrder());
			for (String name : names) {
				texs.add(Texture2D.makeFile(new File(favoriteDir(context), name).getPath()));
				mFavoirteFileNames.add(name);
			}
		}
	}

	public static File favoriteDir(Context context) {
		return new File(context.getFilesDir(), "favorites");
	}

	public void showDeleteDialog() {
		Dialog d = MKDialogFactory.getInstance().createDialog(texts[2], texts[3]);
		d.addButton(btnYes, labelOk, new TargetSelector(this, "deletePicture", null));
		d.addButton(btnCancel, labelCancel, null);
		d.show(true);
	}

	/** Deletes the current picture's file; true when it did. */
	public boolean deletePicture() {
		if (currentPicIndex < 0 || currentPicIndex >= texs.size()
				|| !new File(favoriteDir(context), mFavoirteFileNames.get(currentPicIndex)).delete()) {
			return false;
		}
		mTextureManagerUtil.removeTexture(texs.remove(currentPicIndex), true);
		mFavoirteFileNames.remove(currentPicIndex);
		return true;
	}
}

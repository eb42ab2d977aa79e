/*
 * Replacement for the maker's shared game framework (not available): the home layer, with the
 * background, the title and the start, favourites, more-games and settings buttons, which stay hidden
 * while the categories' grid icons load when the app asks for a loading page.
 */
package com.zenlerix.framework.layers;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.util.AsyncTaskFactory;

import java.util.ArrayList;

public class BaseHomeLayer extends BaseLayer {
	private static final String PATH = "images/homeUI/";
	protected String[] mCategoriesNames = BaseApplication.currentCategory;
	/** Categories whose icons are still loading. */
	protected int endCount;
	protected Layer uiLayer = new Layer();

	public BaseHomeLayer() {
		Sprite bg = Sprite.make(mTextureManagerUtil.createTexture(BaseApplication.bgPath, null));
		bg.setAnchor(0, 0);
		addChild(bg, 0);
		Sprite title = Sprite.make(mTextureManagerUtil.createTexture(BaseApplication.tapPath, null));
		title.setPosition(240, 620);
		addChild(title, 1);
		String[][] buttons = { { "ui02_btn_start.png", "onStartClicked" }, { "ui02_btn_myfav.png", "onFavoriteClicked" },
				{ "ui02_btn_more.png", "onMoreGameClicked" }, { "ui02_btn_setting.png", "onSettingClicked" } };
		for (int i = 0; i < buttons.length; i++) {
			Button b = Button.make(Sprite.make(mTextureManagerUtil.createTexture(PATH + buttons[i][0], null)), null, null,
					null, this, buttons[i][1]);
			b.setPosition(i == 0 ? 240 : 100 + (i - 1) * 140, i == 0 ? 380 : 200);
			uiLayer.addChild(b);
		}
		addChild(uiLayer, 2);
		makeHomeLayer();
		uiLayer.setVisible(!BaseApplication.isLoadingPage);
	}

	public void makeHomeLayer() {
	}

	/** All categories' icons have loaded. */
	public void completeLoad() {
	}

	/** Loads one category's grid icons off the main thread; back on it, counts endCount down. */
	protected class GetIconTexThread implements AsyncTaskFactory.Task, AsyncTaskFactory.Callback {
		private final String name;
		private final ArrayList<Texture2D> icons = new ArrayList<Texture2D>();

		public GetIconTexThread(int index, String name) {
			this.name = name;
		}

		@Override
		public void doInBackground() {
			for (int i = 0; i < getCategoryItems(name).length; i++) {
				icons.add(Texture2D.make(BaseApplication.IMAGE_PATH + name + "/icon/" + name + i + ".png"));
			}
		}

		@Override
		public void onPostExecute() {
			BaseApplication.type_icons.put(name, icons);
			if (--endCount == 0) {
				completeLoad();
			}
		}
	}
}

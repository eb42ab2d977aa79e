/*
 * Replacement for the maker's shared game framework (not available): the decoration layer, with the
 * treat's container, the category list, the grid of the chosen category's items, and the next and
 * reset buttons. A free item goes to the subclass, a locked one to the shop.
 */
package com.zenlerix.framework.layers;

import android.graphics.Bitmap;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;
import com.zenlerix.framework.app.base.BaseApplication;
import com.zenlerix.framework.app.iap.InAppBilling;
import com.zenlerix.framework.sprtite.extend.MKSprite;

import java.util.ArrayList;

public class BaseDecorationLayer extends BaseLayer {
	private static final String PATH = "images/ui/";
	protected MKSprite eatSpriteContainer;
	protected Button btnNext, btnReset;
	protected Sprite gridviewBg;
	protected Node mGridView = new Node();
	protected GridAdapter adapter = new GridAdapter();
	private final Button[] list = new Button[BaseApplication.listItems.length];
	private int category = -1;

	public BaseDecorationLayer() {
		setTouchEnabled(true);
		initNecessaryInfo();
		addChild(eatSpriteContainer, 1);
		for (int i = 0; i < list.length; i++) {
			list[i] = Button.make(Sprite.make(texture(BaseApplication.listItems[i])), null, null, null,
					new TargetSelector(this, "onListClick(int)", new Object[] { i }));
			list[i].setPosition(45, 720 - i * 85);
			addChild(list[i], 5);
		}
		gridviewBg = Sprite.make(texture(PATH + "ui02_grid_bg.png"));
		gridviewBg.setPosition(290, 450);
		gridviewBg.setVisible(false);
		addChild(gridviewBg, 6);
		mGridView.setVisible(false);
		addChild(mGridView, 7);
		btnNext = Button.make(Sprite.make(texture(PATH + "ui02_btn_next.png")), null, null, null, this, "next");
		btnNext.setPosition(420, 760);
		addChild(btnNext, 5);
		btnReset = Button.make(Sprite.make(texture(PATH + "ui02_btn_reset.png")), null, null, null, this, "btn_reset");
		addChild(btnReset, 5);
	}

	private Texture2D texture(String path) {
		return mTextureManagerUtil.createTexture(path, null);
	}

	/** Opens the category's grid, or closes it when it is open already, then tells the subclass. */
	public void onListClick(int position) {
		boolean close = mGridView.isVisible() && category == position;
		adapter.click();
		if (!close) {
			category = position;
			list[position].setTexture(texture(BaseApplication.lvChooseItem[position]), null, null, null);
			mGridView.removeAllChildren(true);
			ArrayList<Texture2D> icons = BaseApplication.type_icons.get(BaseApplication.currentCategory[position]);
			for (int i = 0; i < icons.size(); i++) {
				Button item = Button.make(Sprite.make(icons.get(i)), null, null, null,
						new TargetSelector(this, "onGridClick(int)", new Object[] { i }));
				item.setPosition(170 + i % 3 * 120, 580 - i / 3 * 120);
				mGridView.addChild(item);
			}
			mGridView.setVisible(true);
		}
		clickListView(position);
	}

	/** An item whose shop package is still for sale opens the shop. */
	public void onGridClick(int position) {
		String name = BaseApplication.currentCategory[category];
		int pack = Integer.parseInt(getCategoryItems(name)[position]);
		if (pack >= 0 && InAppBilling.getInstance().isPackageAvailable(pack)) {
			gotoShop();
		} else {
			onGridViweItemClick(position, name);
		}
	}

	public class GridAdapter {
		/** Closes the grid and clears the list's choice. */
		public void click() {
			mGridView.setVisible(false);
			if (category >= 0) {
				list[category].setTexture(texture(BaseApplication.listItems[category]), null, null, null);
			}
			category = -1;
		}
	}

	public void clickListView(int position) {
	}

	public void onGridViweItemClick(int position, String categoriesName) {
	}

	public void gotoShop() {
	}

	public void next() {
	}

	public void btn_reset() {
	}

	public void screenShotToNext(Bitmap bmp) {
	}
}

/*
 * Replacement for the maker's shared game framework (not available): the shop's back and restore
 * buttons, and the question and purchase of a content package.
 */
package com.zenlerix.framework.layers;

import android.widget.Toast;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.TargetSelector;
import com.zenlerix.framework.R;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.iap.InAppBilling;
import com.zenlerix.framework.widget.MKDialogFactory;

/**
 * Places back and restore buttons side by side; an item click opens a dialog whose OK buys that
 * position's package, calls IAB_Succeeded on success, then toasts success or failure.
 */
public class BaseShopLayer extends BaseLayer {
	protected String[] packagePurchaseInfo, showPackageNames;

	public BaseShopLayer() {
		initNecessaryInfo();
		String[][] buttons = { { "images/ui/ui02_btn_back.png", "backClick" }, { "images/ui/ui04_btn_restore.png", "restoreClick" } };
		for (int i = 0; i < buttons.length; i++) {
			Button b = Button.make(Sprite.make(mTextureManagerUtil.createTexture(buttons[i][0], null)), null, null, null,
					this, buttons[i][1]);
			b.setPosition(440 - i * 80, 770);
			addChild(b, 10);
		}
	}

	public void backClick() {
		BaseActivity.popScene();
	}

	public void restoreClick() {
		((BaseActivity) context).doRestore();
	}

	/** Asks with the package's name and description; OK buys it. */
	public void onItemClick(int position, Object view) {
		Dialog d = MKDialogFactory.getInstance().createDialog(showPackageNames[position], packagePurchaseInfo[position]);
		d.addButton(btnYes, labelOk, new TargetSelector(this, "purchase(int)", new Object[] { position }));
		d.addButton(btnCancel, labelCancel, null);
		d.show(true);
	}

	public void purchase(int position) {
		boolean paid = InAppBilling.getInstance().purchase(position);
		if (paid) {
			IAB_Succeeded();
		}
		Toast.makeText(context, paid ? R.string.purchase_ok : R.string.purchase_failed, Toast.LENGTH_SHORT).show();
	}

	public void IAB_Succeeded() {
	}
}

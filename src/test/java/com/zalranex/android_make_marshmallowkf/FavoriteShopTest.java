/*
 * Tests for the favourites gallery and the shop. The gallery helper saves the served treat twice,
 * returns home through the restart dialog and opens favourites, so two framed pages exist. The
 * tests check page scaling while sliding, and that deleting asks first, then removes files and
 * pages. The shop test seeds purchases through InAppBilling.recordPurchase and checks which shop
 * buttons stay enabled, the toast after each buy, and the restore result.
 */
package com.zalranex.android_make_marshmallowkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.dralavik.android_marshmallow.layer.DecorationLayer;
import com.dralavik.android_marshmallow.layer.ShopLayer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.zenlerix.framework.app.base.BaseActivity;
import com.zenlerix.framework.app.iap.InAppBilling;
import com.zenlerix.framework.layers.BaseFavoriteLayer;
import com.zenlerix.framework.scene.HomeScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FavoriteShopTest extends AppTest {
	/**
	 * FRAME is the texture of each gallery page, and DELETE the texture of its delete button.
	 */
	private static final String FRAME = "myfav_frame (2).png", DELETE = "homeUI/ui02_btn_close.png";

	private void openGalleryWithTwo() throws Exception {
		start();
		tap(button("ui02_btn_next.png"));
		for (int i = 0; i < 2; i++) {
			tap(button("ui02_btn_favorites.png"));
			// Each favourites tap opens a confirmation dialog, and OK closes it before the next
			// save.
			press(0);
		}
		tap(button("ui02_btn_icon_home.png"));
		press(0);
		tap(button("ui02_btn_myfav.png"));
	}

	@Test
	public void gallerySlidesBetweenSavedPictures() throws Exception {
		openGalleryWithTwo();
		List<Sprite> pages = sprites(FRAME);
		assertEquals(2, pages.size());
		assertTrue(shown(button(DELETE)));
		// A 50-unit drag to the left hides the delete button and leaves the pages scaled at 1.1
		// and 1.0. Tapping page 0 shows delete again, and its scale reaches 1.2 after 0.3 s.
		touch(240, 400, 190, 400);
		assertFalse(shown(button(DELETE)));
		assertEquals(1.1f, pages.get(0).getScale(), 0.001f);
		assertEquals(1f, pages.get(1).getScale(), 0.001f);
		tap(pages.get(0));
		assertTrue(shown(button(DELETE)));
		idle(0.3);
		assertEquals(1.2f, pages.get(0).getScale(), 0.001f);
		assertTrue(shown(button(DELETE)));
	}

	@Test
	public void noFavouritesThenBackHome() throws Exception {
		launch();
		tap(button("ui02_btn_myfav.png"));
		assertTrue(sprites(FRAME).isEmpty());
		assertFalse(shown(button(DELETE)));
		tap(button("homeUI/ui02_btn_back.png"));
		assertTrue(scene() instanceof HomeScene);
	}

	@Test
	public void deleteAsksThenRemovesThePage() throws Exception {
		openGalleryWithTwo();
		tap(button(DELETE));
		assertTrue(texts(dialog()).contains(home.getString(com.zenlerix.framework.R.string.menu_item_delete)));
		assertTrue(texts(dialog()).contains(home.getString(R.string.delete_fav_content)));
		// Cancel leaves both files. OK removes one file and one page after 0.3 s, plays the delete
		// sound once and keeps the button for the remaining page.
		press(1);
		assertEquals(2, BaseFavoriteLayer.favoriteDir(home).list().length);
		tap(button(DELETE));
		press(0);
		idle(0.3);
		assertEquals(1, BaseFavoriteLayer.favoriteDir(home).list().length);
		assertEquals(1, sprites(FRAME).size());
		assertEquals(1, plays("sounds/delete.mp3"));
		assertTrue(shown(button(DELETE)));
		// soundVoice is static, so it is set back to 1 right after the delete rather than at the
		// end. The last delete then plays nothing, and the count stays at one.
		BaseActivity.soundVoice = 0;
		tap(button(DELETE));
		press(0);
		BaseActivity.soundVoice = 1;
		assertEquals(0, BaseFavoriteLayer.favoriteDir(home).list().length);
		assertEquals(1, plays("sounds/delete.mp3"));
		assertFalse(shown(button(DELETE)));
	}

	@Test
	public void shopSellsOnlyWhatTheStorePaidFor() throws Exception {
		// Purchase 1 is recorded before start, so shop button 1 opens disabled and the chocolate
		// highlight shows.
		InAppBilling.getInstance().recordPurchase(1);
		start();
		pick("cookie", "cookies2");
		assertTrue(CookieApplication.isShowAds);
		assertEquals(View.VISIBLE, ((View) field(MoPubViewManager.getInstance(), "moPubView")).getVisibility());
		ShopLayer shop = (ShopLayer) top();
		Button[] buttons = (Button[]) field(shop, "buttons");
		// Button 6 sits inside the scrollable layer, two parents up.
		assertSame(shop.scrollableLayer, buttons[6].getParent().getParent());
		assertFalse(buttons[1].isEnabled());
		assertTrue(shown(sprite("ui04_btn_chocolate_h.png")));
		tap(buttons[3]);
		// The buy dialog names the package at index 3 of showPacakgeNames. Without a recorded
		// purchase, OK ends with the purchase_failed toast and the button stays enabled.
		assertTrue(texts(dialog()).contains(home.getResources().getStringArray(R.array.showPacakgeNames)[3]));
		press(0);
		assertEquals(home.getString(com.zenlerix.framework.R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
		assertTrue(buttons[3].isEnabled());
		InAppBilling.getInstance().recordPurchase(3);
		tap(buttons[3]);
		press(0);
		assertEquals(home.getString(com.zenlerix.framework.R.string.purchase_ok), ShadowToast.getTextOfLatestToast());
		// Once purchase 3 is recorded, buying succeeds: button 3 is disabled while button 2 stays
		// enabled.
		assertFalse(buttons[3].isEnabled() || !buttons[2].isEnabled());
		InAppBilling.getInstance().recordPurchase(0);
		// After purchase 0 is recorded and IAB_Succeeded runs, the loop checks that every shop
		// button is disabled.
		shop.IAB_Succeeded();
		for (Button b : buttons) {
			assertFalse(b.isEnabled());
		}
		tap(button("ui04_btn_restore.png"));
		assertEquals(home.getString(com.zenlerix.framework.R.string.restore_no_data), ShadowToast.getTextOfLatestToast());
		tap(button("images/ui/ui02_btn_back.png"));
		assertTrue(top() instanceof DecorationLayer);
	}
}

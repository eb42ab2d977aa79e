/*
 * Tests for the eat screen reached by pressing next on the decoration. The serve helper starts a
 * game and moves the treat there. Each test then bites, goes back, or uses the email, album and
 * favourites buttons. The results are read from started intents, files on disk, dialog labels and
 * sound counts. The save-failure test calls completeOperate directly instead of making a save
 * fail.
 */
package com.zalranex.android_make_marshmallowkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.layer.DecorationLayer;
import com.dralavik.android_marshmallow.layer.EatLayer;
import com.dralavik.android_marshmallow.layer.FavoriteLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.zenlerix.framework.layers.BaseFavoriteLayer;
import com.zenlerix.framework.scene.HomeScene;

import org.junit.Test;

import java.util.List;

public class EatTest extends AppTest {
	/**
	 * Every test here starts from the eat layer with the untouched default treat.
	 */
	private void serve() throws Exception {
		start();
		tap(button("ui02_btn_next.png"));
	}

	@Test
	public void touchesOnTheTreatTakeBites() throws Exception {
		serve();
		Node treat = container();
		assertTrue(top() instanceof EatLayer);
		// The container is moved under the eat layer at z-order 5. The decoration's copies of
		// plate and background stay in the tree, so the second matches are the eat layer's.
		assertSame(top(), treat.getParent().getParent());
		assertEquals(5, treat.getZOrder());
		assertTrue(shown(sprites("plate.png").get(1)) && shown(sprites("bg_decorate_iphone.jpg").get(1)));
		// A tap on the treat adds one bite sprite at the tap point. The tap at (20, 780) plays the
		// eat sound but adds no bite, so the count stays at one.
		touch(250, 340, 250, 340);
		Sprite bite = sprite("ui/eat.png");
		assertSame(treat, bite.getParent());
		assertEquals(250, bite.getPositionX(), 0);
		touch(20, 780, 20, 780);
		assertEquals(2, plays("sounds/eat.mp3"));
		assertEquals(1, sprites("ui/eat.png").size());
	}

	@Test
	public void backReturnsTheTreatToTheDecoration() throws Exception {
		serve();
		// Back plays the pre sound and returns the container to the decoration layer with cookies3
		// gone. The decoration still accepts new stickers and can serve again.
		tap(button("images/ui/ui02_btn_back.png"));
		assertEquals(1, plays("sounds/pre.mp3"));
		assertTrue(top() instanceof DecorationLayer);
		assertSame(top(), container().getParent());
		assertNull(sprite("cookies/cookies3.png"));
		pick("candy ", "candy1");
		assertSame(container(), sprite("candy/candy1.png").getParent());
		tap(button("ui02_btn_next.png"));
		assertTrue(top() instanceof EatLayer);
	}

	@Test
	public void emailAttachesThePicture() throws Exception {
		serve();
		tap(button("ui02_btn_email.png"));
		// Email disables both the button and the treat until about 1.1 s later. The started
		// activity carries the mail intent as EXTRA_INTENT, with the picture as a .png stream.
		assertFalse(button("ui02_btn_email.png").isEnabled() || container().isEnabled());
		Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(home.getString(R.string.email_content), mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(mail.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".png"));
		idle(1.1);
		assertTrue(button("ui02_btn_email.png").isEnabled() && container().isEnabled());
	}

	@Test
	public void albumSavesThePicture() throws Exception {
		serve();
		tap(button("ui02_btn_am.png"));
		// Saving to the album writes exactly one file to the public Pictures directory and
		// confirms with a dialog.
		assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
		assertTrue(texts(dialog()).contains(home.getString(R.string.add_save_ok)));
	}

	@Test
	public void favouritesKeepThePicture() throws Exception {
		serve();
		tap(button("ui02_btn_favorites.png"));
		assertEquals(1, BaseFavoriteLayer.favoriteDir(home).list().length);
		assertTrue(texts(dialog()).contains(home.getString(R.string.add_favorite_ok)));
		// A newly built FavoriteLayer reads the saved picture back, so its texs list holds one
		// entry.
		assertEquals(1, ((List<?>) field(new FavoriteLayer(), "texs")).size());
	}

	@Test
	public void homeButtonAndBackKeyAskToRestart() throws Exception {
		serve();
		home.onBackPressed();
		assertTrue(texts(dialog()).contains(home.getString(R.string.restart_title)));
		press(1);
		Object ad = MoPubViewFull.getInstance().getMopubInterstitial();
		// Back and the home icon both ask first. Cancel keeps the game; OK returns home with a new
		// interstitial.
		tap(button("ui02_btn_icon_home.png"));
		press(0);
		assertTrue(scene() instanceof HomeScene);
		assertNotSame(ad, MoPubViewFull.getInstance().getMopubInterstitial());
	}

	@Test
	public void failedSavesSaySo() throws Exception {
		serve();
		// Types 2 and 3 are both passed with a failed result. Each must show the save_failed
		// dialog, which OK closes.
		for (int type = 2; type <= 3; type++) {
			((EatLayer) top()).completeOperate(type, false);
			assertTrue(texts(dialog()).contains(home.getString(R.string.save_failed)));
			press(0);
			assertNull(dialog());
		}
	}
}

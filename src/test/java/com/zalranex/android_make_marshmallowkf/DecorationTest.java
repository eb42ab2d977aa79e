/*
 * Tests for the decorating screen and the screens reached from it. Each test starts a game from
 * the home screen, then picks items, drags stickers, roasts on the operate layer or opens reset
 * and restart dialogs. Assertions check the scene graph, played sounds and which interstitial is
 * loaded. Roasting is checked on the main looper's clock by calling idle() for set spans.
 */
package com.zalranex.android_make_marshmallowkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.dralavik.android_marshmallow.layer.DecorationLayer;
import com.dralavik.android_marshmallow.layer.EatLayer;
import com.dralavik.android_marshmallow.layer.OperateLayer;
import com.dralavik.android_marshmallow.step.Step;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.zenlerix.framework.scene.GameScene;
import com.zenlerix.framework.scene.HomeScene;
import com.zenlerix.framework.scene.ShopScene;

import org.junit.Test;

public class DecorationTest extends AppTest {
	@Test
	public void startOpensTheDecoration() throws Exception {
		start();
		// Starting the game loads the cross-promotion interstitial and shows the banner view, as
		// the last assertion checks.
		assertEquals("phone-crosspromo-unit", MoPubViewFull.getInstance().getMopubInterstitial().getAdUnitId());
		assertEquals(1, plays("sounds/start.mp3"));
		assertTrue(scene() instanceof GameScene && top() instanceof DecorationLayer);
		assertTrue(shown(sprite("bg_decorate_iphone.jpg")) && shown(sprite("plate.png")));
		assertTrue(texture(container()).endsWith("transparent.png"));
		assertEquals(470, button("ui02_btn_reset.png").getPositionX(), 0);
		assertEquals(115, button("ui02_btn_reset.png").getPositionY(), 0);
		assertEquals(View.VISIBLE, ((View) field(MoPubViewManager.getInstance(), "moPubView")).getVisibility());
	}

	@Test
	public void pickedItemsChangeTheTreat() throws Exception {
		start();
		Node cookie = sprite("cookies/cookies0.png"), container = container();
		tap(button("ui02_btn_cookie.png"));
		assertTrue(shown(sprite("ui02_grid_bg.png")) && sprite("ui02_btn_cookie_h.png") != null);
		// While the grid is open, next, reset and the treat itself are disabled. Choosing an item
		// re-enables them and closes the grid.
		assertFalse(button("ui02_btn_next.png").isEnabled() || button("ui02_btn_reset.png").isEnabled() || container.isEnabled());
		tap(button("/icon/cookies1.png"));
		assertTrue(texture(cookie).endsWith("cookies/cookies1.png"));
		assertTrue(button("ui02_btn_next.png").isEnabled() && container.isEnabled() && !shown(sprite("ui02_grid_bg.png")));
		pick("background", "backgrounds1");
		assertTrue(texture(sprite("backgrounds1.jpg")).endsWith("backgrounds1.jpg"));
		// The category name keeps its trailing space; pick() builds the button path from it
		// unchanged.
		pick("candy ", "candy0");
		Sprite sticker = sprite("candy/candy0.png");
		assertSame(container, sticker.getParent());
		assertEquals(400, sticker.getPositionY(), 0);
		// The sticker is dragged from its start at y 400 to (600, 50). The assertions expect it to
		// stop at (465, 85) instead of following all the way.
		touch(240, 400, 600, 50);
		assertEquals(465, sticker.getPositionX(), 0);
		assertEquals(85, sticker.getPositionY(), 0);
	}

	@Test
	public void gridOpensClosesAndLocksItems() throws Exception {
		start();
		tap(button("ui02_btn_cookie.png"));
		// Tapping the highlighted category button closes the grid again without choosing anything.
		tap(button("ui02_btn_cookie_h.png"));
		assertFalse(shown(sprite("ui02_grid_bg.png")));
		assertTrue(button("ui02_btn_next.png").isEnabled() && sprite("ui02_btn_cookie_h.png") == null);
		// Picking cookies2 leads to the shop rather than changing the cookie. Back from the shop
		// leaves isToshop false and the cookie still cookies0.
		pick("cookie", "cookies2");
		assertTrue(scene() instanceof ShopScene);
		tap(button("ui02_btn_back.png"));
		assertTrue(top() instanceof DecorationLayer);
		assertEquals(false, field(top(), "isToshop"));
		assertTrue(texture(sprite("cookies/cookies0.png")).endsWith("cookies0.png"));
	}

	@Test
	public void marshmallowRoastsAndBurns() throws Exception {
		start();
		tap(button("ui02_btn_cotton.png"));
		assertTrue(top() instanceof OperateLayer);
		Sprite fork = sprite("fork.png"), fire = sprite("gridironfire0.png"), marshmallow = sprite("marshmallow0.png");
		// The last player created is expected to be playing once the operate layer opens.
		assertTrue(shown(sprite("gridiron1.png")) && players.get(players.size() - 1).isPlaying());
		assertEquals(240, fork.getPositionY(), 0);
		// After 0.4 s the fire sprite has moved to its next frame.
		idle(0.4);
		assertTrue(texture(fire).endsWith("gridironfire1.png"));
		// The fork is dragged up from y 240 to 420. Over the next 6.1 s the marshmallow reaches
		// frame 3 and the next button appears. After 2 s more it reaches frame 4, next hides and a
		// fire sprite is attached to the marshmallow.
		touch(240, 240, 240, 420);
		idle(6.1);
		assertTrue(texture(marshmallow).endsWith("marshmallow3.png"));
		assertTrue(shown(((OperateLayer) top()).getBtn_next()));
		idle(2);
		assertTrue(texture(marshmallow).endsWith("marshmallow4.png"));
		assertFalse(shown(((OperateLayer) top()).getBtn_next()));
		assertSame(marshmallow, sprite("/fire0.png").getParent());
		// After the burn the fork moves left out of place. By 0.75 s it sits between -40 and 240,
		// and 1 s later it is back at (240, 240) with a marshmallow that has no children.
		idle(0.75);
		assertTrue(fork.getPositionX() < 240 && fork.getPositionX() > -40);
		idle(1);
		assertEquals(240, fork.getPositionX(), 0);
		assertEquals(240, fork.getPositionY(), 0);
		assertTrue(shown(fork) && marshmallow.getParent() == fork && marshmallow.getChildren().isEmpty());

		touch(240, 240, 240, 420);
		idle(2.5);
		assertTrue(texture(marshmallow).endsWith("marshmallow1.png"));
		// Lowering the fork stops the roasting. Even after a pause and resume of the step and 4 s
		// of idling, frame 1 stays. Raising it again moves on to frame 2 after 1.6 s.
		touch(240, 420, 240, 240);
		Step step = (Step) field(top(), "step");
		step.pause();
		step.resume(true);
		idle(4);
		assertTrue(texture(marshmallow).endsWith("marshmallow1.png"));
		touch(240, 240, 240, 420);
		idle(1.6);
		assertTrue(texture(marshmallow).endsWith("marshmallow2.png"));

		// Back plays the pre sound and stops the last player. It places the roasted marshmallow in
		// the decoration's container at (260, 430).
		tap(button("images/ui/ui02_btn_back.png"));
		assertEquals(1, plays("sounds/pre.mp3"));
		assertFalse(players.get(players.size() - 1).isPlaying());
		assertTrue(top() instanceof DecorationLayer);
		Sprite roasted = sprite("marshmallow5.png");
		assertSame(container(), roasted.getParent());
		assertEquals(260, roasted.getPositionX(), 0);
		assertEquals(430, roasted.getPositionY(), 0);
	}

	@Test
	public void resetAsksThenEmptiesTheTreat() throws Exception {
		start();
		pick("cookie", "cookies1");
		pick("background", "backgrounds0");
		pick("topping", "topping1");
		tap(button("ui02_btn_reset.png"));
		assertTrue(texts(dialog()).contains(home.getString(R.string.reset_title)));
		// OK on the reset dialog plays the reset sound and strips the container to one child. The
		// topping sticker is gone, while the decoration background stays.
		press(0);
		assertEquals(1, plays("sounds/reset.mp3"));
		assertNull(sprite("topping/topping1.png"));
		assertEquals(1, container().getChildren().size());
		assertTrue(sprite("bg_decorate_iphone.jpg") != null);
	}

	@Test
	public void backKeyAsksToRestart() throws Exception {
		start();
		home.onBackPressed();
		assertTrue(texts(dialog()).contains(home.getString(R.string.restart_title)));
		// Cancel closes the dialog and keeps the decoration. On the operate layer, back shows the
		// restart message, and OK returns home with a new cross-promotion interstitial.
		press(1);
		assertNull(dialog());
		assertTrue(top() instanceof DecorationLayer);
		tap(button("ui02_btn_cotton.png"));
		Object ad = MoPubViewFull.getInstance().getMopubInterstitial();
		home.onBackPressed();
		assertTrue(texts(dialog()).contains(home.getString(R.string.restart_message)));
		press(0);
		assertTrue(scene() instanceof HomeScene);
		assertNotSame(ad, MoPubViewFull.getInstance().getMopubInterstitial());
		assertEquals("phone-crosspromo-unit", MoPubViewFull.getInstance().getMopubInterstitial().getAdUnitId());
	}

	@Test
	public void nextServesTheTreat() throws Exception {
		start();
		Object ad = MoPubViewFull.getInstance().getMopubInterstitial();
		// Next swaps in a new interstitial and moves the container, now showing cookies3, onto the
		// eat layer.
		tap(button("ui02_btn_next.png"));
		assertNotSame(ad, MoPubViewFull.getInstance().getMopubInterstitial());
		assertTrue(top() instanceof EatLayer);
		assertSame(container(), sprite("cookies/cookies3.png").getParent());
		assertEquals(1, plays("sounds/next.mp3"));
	}
}

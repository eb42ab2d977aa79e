/*
 * Tests for launch, lifecycle and ads. They cover the home screen's contents and constants, and
 * what pause, resume, destroy and the screen-lock broadcasts do to music, engine actions and the
 * interstitial. They also check how the banner lifts registered nodes and sizes itself per
 * density. Banner and interstitial state is read from the MoPubViewManager and MoPubViewFull
 * singletons, partly by reflection.
 */
package com.zalranex.android_make_marshmallowkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dralavik.android_marshmallow.advertisment.MoPubViewFull;
import com.dralavik.android_marshmallow.advertisment.MoPubViewManager;
import com.dralavik.android_marshmallow.layer.HomeLayer;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.zenlerix.framework.app.base.BaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Method;

public class LaunchTest extends AppTest {
	/** Also the README's start: prints what the home screen holds. */
	@Test
	public void launchShowsHomeScreen() throws Exception {
		// Music is set to 0 before launch, so the first player starts playing at zero volume.
		RuntimeEnvironment.getApplication().getSharedPreferences("voice", Context.MODE_PRIVATE).edit()
				.putFloat("musicVoice", 0f).commit();
		launch();
		// The dump prints one line per node: class, then texture or label text, with hidden nodes
		// marked.
		print(scene(), "");
		assertEquals(9, CookieApplication.VERSION);
		assertEquals(32, CookieApplication.PLATFORM);
		assertEquals(home.getPackageName(), CookieApplication.appPackageName);
		assertTrue(shown(sprite("images/ui/start.jpg")) && shown(sprite("images/homeUI/ui02_tte.png")));
		assertEquals(7, CookieApplication.type_icons.size());
		assertTrue(players.get(0).isPlaying());
		assertEquals(0f, shadowOf(players.get(0)).getLeftVolume(), 0);
		assertEquals(View.GONE, banner().getVisibility());
		assertEquals("phone-banner-unit", banner().getAdUnitId());
		MoPubViewFull.getInstance().showad(0);
		assertEquals("phone-fullscreen-unit", MoPubViewFull.getInstance().getMopubInterstitial().getAdUnitId());

		// A new HomeLayer starts with child 0 of its third child hidden. Posted work reveals it
		// later, which waitFor lets run.
		Node start = new HomeLayer().getChildren().get(2).getChildren().get(0);
		assertFalse(shown(start));
		waitFor(() -> shown(start));
		assertTrue(shown(start));
	}

	private static void print(Node node, String indent) {
		// The indent grows by two spaces per level, so the output mirrors the scene tree.
		String what = node instanceof Sprite ? texture(node) : node instanceof Label ? ((Label) node).getText() : "";
		System.out.println(indent + node.getClass().getSimpleName() + " " + what + (node.isVisible() ? "" : " (hidden)"));
		for (Node child : node.getChildren()) {
			print(child, indent + "  ");
		}
	}

	private static MoPubView banner() throws Exception {
		return (MoPubView) field(MoPubViewManager.getInstance(), "moPubView");
	}

	@Test
	public void pauseAndResumeFollowTheAdRule() throws Exception {
		int sessions = BaseActivity.sessionCount;
		launch();
		Node title = sprite("ui02_tte.png");
		// The title moves from y 620 to 0 over 1 s. While paused, 2 s of idling leaves it at 620,
		// so pause stops engine actions. After resume it finishes.
		title.runAction(MoveTo.make(1, 240, 620, 240, 0));
		CookieApplication.isShowAds = true;
		// Pause clears the ad flag and stops the music player.
		controller.pause();
		assertFalse(CookieApplication.isShowAds);
		assertFalse(players.get(0).isPlaying());
		idle(2);
		assertEquals(620, title.getPositionY(), 0);
		controller.resume();
		idle(2);
		assertEquals(0, title.getPositionY(), 0);
		assertTrue(players.get(0).isPlaying());
		MoPubInterstitial shown = MoPubViewFull.getInstance().getMopubInterstitial();
		assertEquals("phone-fullscreen-unit", shown.getAdUnitId());
		assertTrue(CookieApplication.isShowAds);
		controller.pause();
		CookieApplication.isShowAds = true;
		// With the flag forced true after the second pause, resume keeps the same interstitial.
		// Across both resumes the session count rises by only one.
		controller.resume();
		assertSame(shown, MoPubViewFull.getInstance().getMopubInterstitial());
		assertEquals(sessions + 1, BaseActivity.sessionCount);
		controller.destroy();
		assertNull(MoPubViewFull.getInstance().getMopubInterstitial());
	}

	@Test
	public void lockedScreenHoldsTheResume() throws Exception {
		launch();
		// The lock receiver is registered by calling the private initializer, and the broadcasts
		// then arrive on the next idle.
		Method init = BaseActivity.class.getDeclaredMethod("initLockScreenReceiver");
		init.setAccessible(true);
		init.invoke(home);
		home.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		assertEquals(true, field(home, "isLock"));
		Object before = MoPubViewFull.getInstance().getMopubInterstitial();
		// While isLock is true, pause and resume leave the interstitial untouched. USER_PRESENT
		// clears the flag.
		controller.pause().resume();
		assertSame(before, MoPubViewFull.getInstance().getMopubInterstitial());
		home.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0);
		assertEquals(false, field(home, "isLock"));
	}

	@Test
	public void optionsMenuInflates() throws Exception {
		launch();
		RoboMenu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}

	@Test
	public void bannerShowsAndLiftsRegisteredNodes() throws Exception {
		launch();
		Node kept = new Node(), removed = new Node();
		MoPubViewManager ads = MoPubViewManager.getInstance();
		ads.addNeedChangePositionSprite(kept);
		ads.addNeedChangePositionSprite(removed);
		// Only nodes still registered when showAd runs are lifted by AD_HEIGHT. The removed node
		// stays at y 0.
		ads.removeNeedChangePositionSprite(removed);
		ads.showAd();
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(80, CookieApplication.AD_HEIGHT);
		assertEquals(80, kept.getPositionY(), 0);
		assertEquals(0, removed.getPositionY(), 0);
		ads.hideAd();
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void adSizesFollowDensityAndTablet() throws Exception {
		// Each qualifier is set before its own launch. The loop ends on xlarge-mdpi, so the
		// assertions after it see the tablet ad unit ids.
		String[] qualifiers = { "ldpi", "hdpi", "xhdpi", "xlarge-mdpi" };
		int[] adHeights = { 90, 75, 50, 90 }, bannerHeights = { 38, 75, 100, 100 };
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			launch();
			MoPubViewManager.getInstance().showAd();
			assertEquals(adHeights[i], CookieApplication.AD_HEIGHT);
			assertEquals(bannerHeights[i], banner().getLayoutParams().height);
		}
		assertEquals("tablet-banner-unit", banner().getAdUnitId());
		MoPubViewFull.getInstance().showad(1);
		assertEquals("tablet-crosspromo-unit", MoPubViewFull.getInstance().getMopubInterstitial().getAdUnitId());
	}

	@Test
	public void interstitialLoadsTheChosenIdAndShows() throws Exception {
		launch();
		MoPubViewFull ads = MoPubViewFull.getInstance();
		ads.showad(1);
		MoPubInterstitial cross = ads.getMopubInterstitial();
		assertEquals("phone-crosspromo-unit", cross.getAdUnitId());
		assertTrue(CookieApplication.isShowAds);
		// A new showad replaces the interstitial, and the previous one is not ready. After
		// createMopubFull with nulls and the flag cleared, showad(0) leaves the flag false.
		ads.showad(0);
		assertFalse(cross.isReady());
		assertEquals("phone-fullscreen-unit", ads.getMopubInterstitial().getAdUnitId());
		CookieApplication.isShowAds = false;
		ads.createMopubFull(home, null, null, null, null);
		ads.showad(0);
		assertFalse(CookieApplication.isShowAds);
	}
}

/*
 * Tests for the home screen's buttons: settings toggles, more games, favourites, rate-us and
 * restore. Settings are read back from the "voice" SharedPreferences and from the volume of the
 * recorded MediaPlayers. A second launch shows that the toggles persist. Network loss is simulated
 * by clearing the ConnectivityManager's active network.
 */
package com.zalranex.android_make_marshmallowkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.dralavik.android_marshmallow.layer.FavoriteLayer;
import com.dralavik.android_marshmallow.rateus.RateUsMiddleware;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.zenlerix.framework.app.base.MoreGamesActivity;
import com.zenlerix.framework.scene.FavoriteScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

public class HomeActionsTest extends AppTest {
	private Button[] openSettings() {
		tap(button("ui02_btn_setting.png"));
		// Children 1 and 2 of the settings panel background are taken as the music and sound
		// toggles. Each holds an on or off image as its first child.
		Node music = sprite("ui02_setting_bg.png").getChildren().get(1), sound = sprite("ui02_setting_bg.png").getChildren().get(2);
		return new Button[] { (Button) music, (Button) sound };
	}

	@Test
	public void settingsToggleStoreAndSilence() throws Exception {
		launch();
		SharedPreferences voice = home.getSharedPreferences("voice", Context.MODE_PRIVATE);
		Button[] toggles = openSettings();
		assertTrue(texture(toggles[0].getChildren().get(0)).endsWith("on.png"));
		tap(toggles[0]);
		tap(toggles[1]);
		assertTrue(texture(toggles[0].getChildren().get(0)).endsWith("off.png"));
		// Turning both toggles off stores 0 for both keys and silences the first player. After
		// close, starting the game plays no start sound.
		assertEquals(0f, voice.getFloat("musicVoice", 1), 0);
		assertEquals(0f, voice.getFloat("soundVoice", 1), 0);
		assertEquals(0f, shadowOf(players.get(0)).getLeftVolume(), 0);
		tap(button("ui02_btn_close.png"));
		assertNull(sprite("ui02_setting_bg.png"));
		tap(button("ui02_btn_start.png"));
		assertEquals(0, plays("sounds/start.mp3"));

		launch();
		toggles = openSettings();
		// On the second launch the sound toggle is still off. Turning music on stores 1 and sets
		// the newest player's volume to 1.
		assertTrue(texture(toggles[1].getChildren().get(0)).endsWith("off.png"));
		tap(toggles[0]);
		assertTrue(texture(toggles[0].getChildren().get(0)).endsWith("on.png"));
		assertEquals(1f, voice.getFloat("musicVoice", 0), 0);
		assertEquals(1f, shadowOf(players.get(players.size() - 1)).getLeftVolume(), 0);
		// The first back press only closes the settings panel. The second finishes the activity.
		home.onBackPressed();
		assertNull(sprite("ui02_setting_bg.png"));
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreGamesNeedsTheNetwork() throws Exception {
		launch();
		tap(button("ui02_btn_more.png"));
		assertEquals(MoreGamesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// With no active network, more games shows a dialog and starts no activity. The earlier
		// started activity was already taken off the queue by getNextStartedActivity.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(button("ui02_btn_more.png"));
		assertTrue(texts(dialog()).containsAll(Arrays.asList(home.getString(R.string.no_network), home.getString(R.string.define))));
		press(0);
		assertNull(dialog());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void favouritesButtonOpensTheGallery() throws Exception {
		launch();
		tap(button("ui02_btn_myfav.png"));
		assertTrue(scene() instanceof FavoriteScene);
		assertTrue(top() instanceof FavoriteLayer);
	}

	@Test
	public void rateUsOpensTheStorePage() throws Exception {
		launch();
		// The static singleton is cleared by reflection, so getSingleton(home) builds a new one
		// for this activity before it is destroyed and relaunched.
		Field single = RateUsMiddleware.class.getDeclaredField("rateus");
		single.setAccessible(true);
		single.set(null, null);
		RateUsMiddleware.getSingleton(home);
		controller.pause().stop().destroy();
		launch();
		RateUsMiddleware rateUs = RateUsMiddleware.getSingleton(home);
		rateUs.showRateUs();
		assertSame(rateUs, RateUsMiddleware.getSingleton());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The rate dialog's context wraps the current activity. The positive button opens the
		// store page for this package.
		assertSame(home, ((ContextWrapper) d.getContext()).getBaseContext());
		assertEquals(home.getString(com.zenlerix.framework.R.string.str_rate_title), shadowOf(d).getTitle());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
	}

	@Test
	public void restoreFindsNothing() throws Exception {
		launch();
		home.doRestore();
		assertEquals(home.getString(com.zenlerix.framework.R.string.restore_no_data), ShadowToast.getTextOfLatestToast());
	}
}

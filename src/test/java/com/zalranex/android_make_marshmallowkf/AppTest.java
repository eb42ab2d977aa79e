/*
 * A shared base for Robolectric tests that launch the app through its launcher intent and drive
 * the game engine's scene graph. Setup before each test empties static state left in singletons:
 * the purchase set, the sound pool's playback log and the ad flag. It also records every
 * MediaPlayer created. Helpers find nodes by the suffix of their texture path, walking the running
 * scene depth-first. They turn taps and drags into MotionEvents sent to the engine's GL view. They
 * also read private fields by reflection, so subclasses can assert on screen content, sounds and
 * dialogs.
 */
package com.zalranex.android_make_marshmallowkf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.zenlerix.framework.app.iap.InAppBilling;
import com.zenlerix.framework.audio.Audio;
import com.zenlerix.framework.layers.BaseLayer;
import com.zenlerix.framework.scene.GameScene;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and drives it through the engine's touch surface. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Set by launch; subclasses use it for strings, the cache directory and back presses.
	 */
	protected HomeActivity home;
	/**
	 * Kept so tests can pause, resume or destroy the launched activity.
	 */
	protected ActivityController<? extends Activity> controller;
	/**
	 * Each MediaPlayer created during the test, in creation order, filled by the create listener
	 * registered in setUpApp.
	 */
	protected final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUpApp() throws Exception {
		// Every media source reports a 3,600,000 ms duration and no preparation delay, so players
		// prepare at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		((Set<?>) field(InAppBilling.getInstance(), "bought")).clear();
		// The playback log is cleared before each test, so plays() counts only this test's sounds.
		shadowOf(pool()).clearPlayed();
		CookieApplication.isShowAds = false;
	}

	/**
	 * The activity class is taken from the manifest's launcher intent rather than named here.
	 * setup() drives it through create, start and resume. The cast needs that activity to be a
	 * HomeActivity.
	 */
	protected HomeActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(main, launcher).setup();
		home = (HomeActivity) controller.get();
		// Start-up finishes on posted work, so this waits until the start button and all its
		// ancestors are visible.
		waitFor(() -> shown(button("ui02_btn_start.png")));
		return home;
	}

	protected void start() throws Exception {
		launch();
		tap(button("ui02_btn_start.png"));
	}

	/**
	 * Opens a category's item grid, then taps the item icon. The category text is used exactly as
	 * given, so "candy " keeps its trailing space.
	 */
	protected static void pick(String category, String item) {
		tap(button("ui02_btn_" + category + ".png"));
		tap(button("/icon/" + item + ".png"));
	}

	/** The decorated treat: cookie and stickers. */
	protected static Node container() {
		// Found through the base cookie sprite. If no cookie0 texture is in the scene, the
		// getParent call throws.
		return sprite("cookies/cookies0.png").getParent();
	}

	/** Lets background work post back to the main thread until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times with a 10 ms sleep each, about 5 seconds. If the condition never
		// holds, it returns without failing, and the caller's assertions report the problem.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(0);
		}
	}

	protected static void idle(double seconds) {
		// Seconds are truncated to whole milliseconds: 0.75 becomes 750 ms. idle(0) runs only the
		// tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected static Node scene() {
		return Director.getInstance().getRunningScene();
	}

	protected static BaseLayer top() {
		return ((GameScene) scene()).getTopLayer();
	}

	/**
	 * Pre-order, depth-first, with the root first. sprites() and sprite() therefore return matches
	 * in tree order.
	 */
	protected static List<Node> all(Node root) {
		List<Node> nodes = new ArrayList<>();
		nodes.add(root);
		for (Node child : root.getChildren()) {
			nodes.addAll(all(child));
		}
		return nodes;
	}

	/** The sprites in the running scene showing an image whose path ends so. */
	protected static List<Sprite> sprites(String path) {
		List<Sprite> found = new ArrayList<>();
		for (Node n : all(scene())) {
			// The suffix match lets a short name such as "plate.png" match the same image under
			// any directory.
			if (n instanceof Sprite && ((Sprite) n).getTexture().getPath().endsWith(path)) {
				found.add((Sprite) n);
			}
		}
		return found;
	}

	protected static Sprite sprite(String path) {
		List<Sprite> found = sprites(path);
		return found.isEmpty() ? null : found.get(0);
	}

	protected static Button button(String path) {
		Sprite s = sprite(path);
		// Buttons hold their image sprite as a child. The cast throws if the matched sprite's
		// parent is not a Button.
		return s == null ? null : (Button) s.getParent();
	}

	protected static String texture(Node sprite) {
		return ((Sprite) sprite).getTexture().getPath();
	}

	protected static boolean shown(Node n) {
		// A node counts as shown only if it and every ancestor are visible. For null the loop
		// never runs, and the final check returns false.
		for (Node p = n; p != null; p = p.getParent()) {
			if (!p.isVisible()) {
				return false;
			}
		}
		return n != null;
	}

	protected static void tap(Node n) {
		// The node's centre in its own space is converted to world (design) coordinates, so the
		// tap lands on the node whatever its parents' transforms.
		float[] p = n.convertToWorldSpace(n.getWidth() / 2, n.getHeight() / 2);
		touch(p[0], p[1], p[0], p[1]);
	}

	/** A touch from one point to another, in design coordinates. */
	protected static void touch(float x1, float y1, float x2, float y2) {
		View v = Director.getInstance().getGLView();
		send(v, MotionEvent.ACTION_DOWN, x1, y1);
		// A tap in place sends only DOWN and UP. A MOVE is sent only when the end point differs.
		if (x1 != x2 || y1 != y2) {
			send(v, MotionEvent.ACTION_MOVE, x2, y2);
		}
		send(v, MotionEvent.ACTION_UP, x2, y2);
	}

	private static void send(View v, int action, float x, float y) {
		// Design space is 480 by 800 with y up, while views have y down. The point is scaled and
		// flipped. On a 960x1600 view, (240, 400) becomes (480, 800). With no laid-out size it
		// falls back to 480x800, so (20, 780) becomes (20, 20).
		float w = v.getWidth() > 0 ? v.getWidth() : 480, h = v.getHeight() > 0 ? v.getHeight() : 800;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * w / 480, h - y * h / 800, 0));
	}

	protected static Dialog dialog() {
		// Only the scene's direct children are checked. The first Dialog found is returned, or
		// null when none is open.
		for (Node n : scene().getChildren()) {
			if (n instanceof Dialog) {
				return (Dialog) n;
			}
		}
		return null;
	}

	/** Presses the dialog's button: 0 OK, 1 Cancel. */
	protected static void press(int index) {
		List<Node> buttons = new ArrayList<>();
		// Buttons are collected in child order. dialog() must not be null, or this throws.
		for (Node n : dialog().getChildren()) {
			if (n instanceof Button) {
				buttons.add(n);
			}
		}
		tap(buttons.get(index));
	}

	protected static List<String> texts(Node root) {
		List<String> texts = new ArrayList<>();
		for (Node n : all(root)) {
			if (n instanceof Label) {
				texts.add(((Label) n).getText());
			}
		}
		return texts;
	}

	protected int plays(String asset) throws Exception {
		// Sounds are counted by the path of the asset's copy under the activity's cache directory,
		// not by asset name.
		return shadowOf(pool()).getPathPlaybacks(new File(home.getCacheDir(), asset).getPath()).size();
	}

	private static SoundPool pool() throws Exception {
		return (SoundPool) field(Audio.getInstance(), "pool");
	}

	protected static Object field(Object o, String name) throws Exception {
		// Walks up from the runtime class until a class declares the field. At Object the
		// NoSuchFieldException is rethrown, so misspelled names fail loudly.
		for (Class<?> c = o.getClass();; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				if (c == Object.class) {
					throw e;
				}
			}
		}
	}
}

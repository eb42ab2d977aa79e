/*
 * Stand-in for the WiEngine 2D engine's Director (no GL, no drawing): the Activity's context, a scene
 * stack, a frame loop on the main looper that advances actions while not paused, and a surface View
 * whose touches go, in design coordinates, to the running scene.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.actions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Director {
	private static final Director INSTANCE = new Director();
	private static final long FRAME = 16;
	final ArrayList<Action> actions = new ArrayList<Action>();
	private final ArrayList<Scene> scenes = new ArrayList<Scene>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};
	private Context context;
	private View surface;
	private Node touched;
	private boolean paused = true;
	private long last;
	float width = 480, height = 800;

	public static Director getInstance() {
		return INSTANCE;
	}

	/** Starts over for a new Activity, with the given design size. */
	public void attachContext(Context context, float designWidth, float designHeight) {
		pause();
		this.context = context;
		width = designWidth;
		height = designHeight;
		scenes.clear();
		actions.clear();
		touched = null;
		surface = new View(context) {
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				float w = getWidth() > 0 ? getWidth() : width, h = getHeight() > 0 ? getHeight() : height;
				MotionEvent design = MotionEvent.obtain(e);
				design.setLocation(e.getX() * width / w, (h - e.getY()) * height / h);
				dispatch(design);
				design.recycle();
				return true;
			}
		};
	}

	public Context getContext() {
		return context;
	}

	public View getGLView() {
		return surface;
	}

	public void runWithScene(Scene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	public void pushScene(Scene scene) {
		scenes.add(scene);
	}

	/** Leaves the running scene for the one beneath it; the root scene stays. */
	public void popScene() {
		if (scenes.size() > 1) {
			scenes.remove(scenes.size() - 1).cleanup();
		}
	}

	public void popToRootScene() {
		while (scenes.size() > 1) {
			popScene();
		}
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pause() {
		paused = true;
		handler.removeCallbacks(frame);
	}

	public void resume() {
		if (paused) {
			paused = false;
			last = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME);
		}
	}

	/** A picture of the design size; blank, since nothing is rendered. */
	public Bitmap makeScreenshot() {
		return Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - last) / 1000f;
		last = now;
		for (Action a : new ArrayList<Action>(actions)) {
			if (actions.contains(a) && !a.getTarget().paused) {
				a.step(dt);
				if (a.isDone()) {
					actions.remove(a);
				}
			}
		}
		handler.postDelayed(frame, FRAME);
	}

	/** A touch goes to the first target, by touch priority, that takes its start. */
	private void dispatch(MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = null;
			ArrayList<Node> targets = new ArrayList<Node>();
			if (getRunningScene() != null) {
				getRunningScene().collectTouchTargets(targets);
			}
			Collections.sort(targets, new Comparator<Node>() {
				@Override
				public int compare(Node a, Node b) {
					return Integer.compare(b.getTouchPriority(), a.getTouchPriority());
				}
			});
			for (Node n : targets) {
				if (n.touchBegan(e)) {
					touched = n;
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched != null) {
				touched.touchMoved(e);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (touched != null) {
				touched.touchEnded(e, e.getActionMasked() == MotionEvent.ACTION_CANCEL);
			}
			touched = null;
			break;
		}
	}
}

/*
 * Stand-in for the WiEngine 2D engine's PageControl: pages side by side with spacing, slid by a drag
 * or by gotoPage, reporting each page's offset from the centre while they move, the page reached and
 * the page tapped.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;

import java.util.ArrayList;

public class PageControl extends Layer {
	public interface IPageControlCallback {
		void onPageChanged(int pageControlPointer, int index);

		void onPageClicked(int pageControlPointer, int index);

		void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset);
	}

	private final ArrayList<Node> pages = new ArrayList<Node>();
	private IPageControlCallback callback;
	private float spacing, scroll, lastX, moved;

	protected PageControl() {
		setTouchEnabled(true);
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
	}

	public void setInitialPage(int index) {
		scroll = index * stride();
		layout();
	}

	public void addPage(Node page) {
		pages.add(page);
		addChild(page);
		layout();
	}

	public void removePageAt(int index) {
		if (index >= 0 && index < pages.size()) {
			removeChild(pages.remove(index), true);
			layout();
		}
	}

	/** Slides to the page, kept in range, over the duration in seconds. */
	public void gotoPage(int index, float duration) {
		if (pages.isEmpty()) {
			return;
		}
		final int page = Math.max(0, Math.min(index, pages.size() - 1));
		final float from = scroll, to = page * stride();
		stopAllActions();
		runAction(new Action(duration) {
			@Override
			protected void update(float progress) {
				scroll = from + (to - from) * progress;
				layout();
				if (progress >= 1 && callback != null) {
					callback.onPageChanged(getPointer(), page);
				}
			}
		});
	}

	private float stride() {
		return pages.isEmpty() ? 0 : pages.get(0).getWidth() + spacing;
	}

	private void layout() {
		for (int i = 0; i < pages.size(); i++) {
			Node page = pages.get(i);
			float offset = i * stride() - scroll;
			page.setPosition(getWidth() / 2 + offset, getHeight() / 2);
			if (callback != null) {
				callback.onPagePositionChanged(getPointer(), page.getPointer(), offset);
			}
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		lastX = event.getX();
		moved = 0;
		return hitTest(event.getX(), event.getY());
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		moved += Math.abs(event.getX() - lastX);
		scroll -= event.getX() - lastX;
		lastX = event.getX();
		layout();
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (moved >= 10) {
			gotoPage(Math.round(scroll / stride()), 0.2f);
			return true;
		}
		for (int i = 0; i < pages.size(); i++) {
			if (pages.get(i).hitTest(event.getX(), event.getY()) && callback != null) {
				callback.onPageClicked(getPointer(), i);
			}
		}
		return true;
	}
}

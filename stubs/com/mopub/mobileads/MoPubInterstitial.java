/*
 * Stand-in for the MoPub interstitial SDK (an ad service, not rebuilt): no network and nothing drawn.
 * A load with an ad unit id reports loaded, one without reports failed; showing a loaded ad reports
 * shown.
 */
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		ready = adUnitId != null && !adUnitId.isEmpty();
		if (listener == null) {
			return;
		}
		if (ready) {
			listener.onInterstitialLoaded(this);
		} else {
			listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
		}
	}

	public boolean isReady() {
		return ready;
	}

	public boolean show() {
		if (ready && listener != null) {
			listener.onInterstitialShown(this);
		}
		return ready;
	}

	public void destroy() {
		ready = false;
		listener = null;
	}
}

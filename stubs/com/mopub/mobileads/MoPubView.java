/*
 * Stand-in for the MoPub banner SDK (an ad service, not rebuilt): a blank View with no network. A
 * load with an ad unit id reports loaded, one without reports failed.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class MoPubView extends View {
	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener listener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void setLocalExtras(Map<String, Object> localExtras) {
	}

	public void loadAd() {
		if (listener == null) {
			return;
		}
		if (adUnitId != null && !adUnitId.isEmpty()) {
			listener.onBannerLoaded(this);
		} else {
			listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
		}
	}

	public void destroy() {
		listener = null;
	}
}

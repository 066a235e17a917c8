// Stand-in for the ad SDK's banner view: it shows nothing and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Draws nothing, and loadAd does nothing, unlike the SDK's view, which fetches and shows a banner
 * ad.
 */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}

package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad. It loads from nowhere (no network): a load request
 * marks it loaded, showing a loaded ad marks it shown and no longer loaded.
 */
public class g {
	private String adUnitId;
	private boolean loaded;
	private int loadCount;
	private int showCount;

	public g(Context pContext) {
	}

	/** Sets the ad unit id. */
	public void a(String pAdUnitId) {
		this.adUnitId = pAdUnitId;
	}

	/** Loads an ad: it is loaded at once. */
	public void a(b_2 pRequest) {
		// This works with no ad unit id set; the ad service's interstitial throws an
		// IllegalStateException when an ad is loaded before its ad unit id is set.
		this.loadCount++;
		this.loaded = true;
	}

	/** Whether an ad is loaded and not shown yet. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which is then no longer loaded; without a loaded ad nothing is shown. */
	public void b() {
		if (loaded) {
			loaded = false;
			showCount++;
		}
	}

	/** How many load requests were made. */
	public int getLoadCount() {
		return loadCount;
	}

	/** How many ads were shown. */
	public int getShowCount() {
		return showCount;
	}
}

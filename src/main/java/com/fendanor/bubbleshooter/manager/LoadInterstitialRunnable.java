/*
 * Runnable that builds a request with new d_2().a() and passes it to the interstitial's a(...)
 * method; AdManager.requestAdIfDue posts it on the UI thread.
 */
package com.fendanor.bubbleshooter.manager;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

class LoadInterstitialRunnable implements Runnable {

	final AdManager manager;

	LoadInterstitialRunnable(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		b_2 request = new d_2().a();
		manager.interstitial.a(request);
	}

}

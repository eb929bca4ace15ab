/*
 * Owns one interstitial object and two runnables that act on it from the UI thread: requestAdIfDue
 * posts a load when enough time has passed since the last recorded show, and showInterstitial
 * posts a show attempt. The time of the last show lives in the default SharedPreferences under
 * "InterstitialAdTime", written by ShowInterstitialRunnable and read here.
 */
package com.fendanor.bubbleshooter.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fendanor.bubbleshooter.BaseGameActivity;
import com.fendanor.bubbleshooter.R;

import java.util.Date;

public class AdManager {

    public final com.google.android.gms.ads.g interstitial;

    private final Runnable showAdRunnable;
    private final Runnable loadAdRunnable;
    final BaseGameActivity activity;

    public AdManager(BaseGameActivity activity) {
        // The runnables only keep this manager and read activity and interstitial when they run,
        // so they can be built before those fields are set.
        showAdRunnable = new ShowInterstitialRunnable(this);
        loadAdRunnable = new LoadInterstitialRunnable(this);
        this.activity = activity;
        interstitial = new com.google.android.gms.ads.g(activity);
        interstitial.a(activity.getString(R.string.interstitial_ad_unit_id));
    }

    // ------------------------------------------------------------
    // Ad methods
    // ------------------------------------------------------------

    public void showInterstitial() {
        activity.runOnUiThread(showAdRunnable);
    }

    public void requestAdIfDue() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity.getBaseContext());
        // A missing key yields 0, so on a device with no recorded show the elapsed time equals the
        // full epoch time and a load is always posted.
        long lastAdTime = prefs.getLong("InterstitialAdTime", 0);
        Date now = new Date();
        // at least 8 hours since the last shown ad
        if (now.getTime() - lastAdTime
                >= 28800000L) {
            activity.runOnUiThread(loadAdRunnable);
        }
    }
}

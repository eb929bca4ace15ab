/*
 * Runnable behind AdManager.showInterstitial: only when GameConstants.adsEnabled is true and
 * interstitial.a() returns true does it call b() and record the current time, which
 * AdManager.requestAdIfDue later compares against.
 */
package com.fendanor.bubbleshooter.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fendanor.bubbleshooter.GameConstants;

import java.util.Date;

class ShowInterstitialRunnable implements Runnable {

    final AdManager manager;

    ShowInterstitialRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (GameConstants.adsEnabled && manager.interstitial.a()) {
            try {
                manager.interstitial.b();

                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(manager.activity
                                .getBaseContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("InterstitialAdTime", new Date().getTime());
                // The time is written only after b() returns normally; any exception from b() or
                // the write is caught, leaving the earlier time in place. apply() commits the
                // value asynchronously.
                editor.apply();
            } catch (Exception e) {
            }
        }
    }

}

// Stand-in for the interstitial ad service: no network and no real ads; show() puts up a plain
// dialog where the ad would be.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Puts up a dialog on every call, while the Google Mobile Ads class shows an ad only after one
     * has been loaded.
     */
    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad").show();
    }
}

// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Activity activity;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.MAIN.post(listener::onAdReady);
    }

    public void showAd() {
        PlainAd.dialog(activity, () -> PlainAd.MAIN.post(listener::onAdClose));
        PlainAd.MAIN.post(listener::onAdShow);
    }
}

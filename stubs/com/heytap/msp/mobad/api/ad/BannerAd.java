// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private IBannerAdListener listener;
    private final View view;

    public BannerAd(Activity activity, String posId) {
        view = PlainAd.view(activity, () -> {
            PlainAd.remove(getAdView());
            PlainAd.MAIN.post(() -> listener.onAdClose());
        });
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return view;
    }

    public void loadAd() {
        PlainAd.MAIN.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public void destroyAd() {
        PlainAd.remove(view);
    }
}

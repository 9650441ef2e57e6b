// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/**
 * Its video plays to its end PLAY_MILLIS after it is shown.
 */
public class InterstitialVideoAd {
    private final Activity activity;
    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.MAIN.post(listener::onAdReady);
    }

    public void showAd() {
        long shownAt = SystemClock.uptimeMillis();
        PlainAd.dialog(activity, () -> PlainAd.MAIN.post(() -> {
            if (SystemClock.uptimeMillis() - shownAt >= PlainAd.PLAY_MILLIS) {
                listener.onVideoPlayComplete();
            }
            listener.onAdClose();
        }));
        PlainAd.MAIN.post(listener::onAdShow);
    }
}

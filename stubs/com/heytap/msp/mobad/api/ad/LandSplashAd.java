// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Shows itself over the activity as soon as it is made, and is dismissed after PLAY_MILLIS or
 * when its close control is tapped.
 */
public class LandSplashAd {
    private final ISplashAdListener listener;
    private final View view;
    private final Runnable dismiss = this::dismiss;

    public LandSplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        view = PlainAd.view(activity, dismiss);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        PlainAd.MAIN.post(listener::onAdShow);
        PlainAd.MAIN.postDelayed(dismiss, PlainAd.PLAY_MILLIS);
    }

    private void dismiss() {
        PlainAd.MAIN.removeCallbacks(dismiss);
        PlainAd.MAIN.post(listener::onAdDismissed);
    }

    public void destroyAd() {
        PlainAd.MAIN.removeCallbacks(dismiss);
        PlainAd.remove(view);
    }
}

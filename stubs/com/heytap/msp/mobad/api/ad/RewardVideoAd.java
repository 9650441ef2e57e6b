// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Its video plays to its end PLAY_MILLIS after it is shown, and only then rewards.
 */
public class RewardVideoAd {
    private final Context context;
    private final IRewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;
    private final Runnable playedToEnd = this::playedToEnd;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        loaded = true;
        PlainAd.MAIN.post(listener::onAdSuccess);
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void showAd() {
        shown = true;
        long shownAt = SystemClock.uptimeMillis();
        PlainAd.dialog(context, () -> {
            PlainAd.MAIN.removeCallbacks(playedToEnd);
            long played = SystemClock.uptimeMillis() - shownAt;
            PlainAd.MAIN.post(() -> listener.onVideoPlayClose(played));
        });
        PlainAd.MAIN.post(listener::onVideoPlayStart);
        PlainAd.MAIN.postDelayed(playedToEnd, PlainAd.PLAY_MILLIS);
    }

    private void playedToEnd() {
        listener.onVideoPlayComplete();
        listener.onReward();
    }
}

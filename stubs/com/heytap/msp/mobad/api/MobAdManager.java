// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.PlainAd;
import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.d(PlainAd.TAG, "init " + appId + " debug=" + params.debug);
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        init(context, appId, params);
        PlainAd.MAIN.post(listener::onSuccess);
    }

    public void exit(Context context) {
        Log.d(PlainAd.TAG, "exit");
    }
}

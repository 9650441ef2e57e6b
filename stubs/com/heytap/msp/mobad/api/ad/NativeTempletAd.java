// Stand-in for the ad service: a plain replacement that lets the app run without the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

public class NativeTempletAd {
    private final Context context;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        // Always answers with one template view and never reports a failure, unlike the real ad
        // service, which fetches ads over the network and can fail to fill.
        PlainAd.MAIN.post(() -> listener.onAdSuccess(Collections.singletonList(new TempletView())));
    }

    private class TempletView implements INativeTempletAdView {
        private final View view;

        TempletView() {
            float density = context.getResources().getDisplayMetrics().density;
            view = PlainAd.view(context, () -> PlainAd.MAIN.post(() -> listener.onAdClose(this)));
            view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.widthInDp * density),
                    Math.round(size.heightInDp * density)));
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            PlainAd.MAIN.post(() -> {
                listener.onRenderSuccess(this);
                listener.onAdShow(this);
            });
        }

        @Override
        public void destroy() {
            PlainAd.remove(view);
        }
    }
}

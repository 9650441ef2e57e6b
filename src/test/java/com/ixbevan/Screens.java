package com.ixbevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What the tests share: opening a screen as Android would, letting time pass, the game's WebView. */
final class Screens {
    private Screens() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T openNext(Activity from) throws ClassNotFoundException {
        return open(shadowOf(from).getNextStartedActivity());
    }

    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static MainActivity game() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    static WebView page(MainActivity game) {
        return (WebView) content(game).getChildAt(0);
    }

    /** The banner views on screen: each in an activity_banner container, after the page and the two buttons. */
    static int banners(MainActivity game) {
        int banners = 0;
        for (int i = 3; i < content(game).getChildCount(); i++) {
            View child = content(game).getChildAt(i);
            if (child instanceof FrameLayout && ((FrameLayout) child).getChildCount() > 0) {
                banners++;
            }
        }
        return banners;
    }

    /** Taps the close control of the ad service's plain ad view. */
    static void close(View ad) {
        ((ViewGroup) ad).getChildAt(1).performClick();
    }
}

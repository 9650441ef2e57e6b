/*
 * Prepares the game's WebView: JavaScript and DOM storage are turned on and the given activity is
 * exposed to page script under BRIDGE.
 */
package com.ixbevan.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtil {
    /**
     * Name under which the page reaches the activity's @JavascriptInterface methods.
     */
    public static final String BRIDGE = "android";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void initWebView(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The activity object itself is registered, so each @JavascriptInterface method it
        // declares can be called from the page as android.name().
        webView.addJavascriptInterface(activity, BRIDGE);
    }
}

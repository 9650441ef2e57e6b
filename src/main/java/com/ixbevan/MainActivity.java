/*
 * Hosts the game as a local HTML page in a WebView built in code, and bridges that page to the
 * OtherSdk helper. The page calls the @JavascriptInterface methods, and each one forwards to an
 * OtherSdk ad action. Native code calls the page back through sendSuccss, sendFail, pauseGame and
 * resumeGame, which run named JavaScript functions. The static instance field, set in onCreate,
 * holds the most recently created activity and is what those methods and the Back handler pass to
 * OtherSdk. The Back key is taken over and routed to OtherSdk.Exit.
 */
package com.ixbevan;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevan.util.WebUtil;

public class MainActivity extends AppCompatActivity {
    public static final String TAG = "TTTTT";
    private WebView webview;

    public static MainActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "--onCreate");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set before the WebView is created and loaded, so anything triggered by the page or by
        // OtherSdk can already reach this activity.
        instance = this;
        webview = new WebView(MainActivity.this);
        setContentView(webview);
        WebUtil.initWebView(webview, this);

        // loadUrl is asynchronous, so the OtherSdk calls below run without waiting for the page to
        // finish loading.
        webview.loadUrl("file:///android_asset/web/index.html");
        loadAds(true);


        OtherSdk.getInstance().MoreGame(MainActivity.this);//显示更多
        OtherSdk.getInstance().YinsiButton(MainActivity.this);//隐私清单
        OtherSdk.getInstance().Login(MainActivity.this);//登录
        OtherSdk.getInstance().ShiMing(MainActivity.this);//实名认证

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }
    /**
     * These methods are called by the page through the JavaScript bridge on a WebView background
     * thread, not the UI thread, so they only hand work to OtherSdk.
     */
    @JavascriptInterface
    public void showReward() {// 展示激励视频
        Log.e(TAG, "showReward");
        OtherSdk.getInstance().ShowVedio(instance);
    }
    @JavascriptInterface
    public void hideBanner() {
        Log.e(TAG, "hideBanner");
        OtherSdk.getInstance().HideBanner();
    }
    @JavascriptInterface
    public void showBanner() {// 展示Banner
        Log.e(TAG, "showBanner");
        OtherSdk.getInstance().ShowBanner(instance);
    }

    @JavascriptInterface
    public void showInterstitial() {// 展示插屏
        Log.e(TAG, "showInterstitial");
        OtherSdk.getInstance().ShowChaping(instance);
    }
    @JavascriptInterface
    public void showNativeAd() {// 展示原生
        Log.e(TAG, "showNativeAd");
        OtherSdk.getInstance().ShowYuansheng(instance);
    }

    public void loadAds(boolean isAutoShow) {
    }

    public void sendSuccss(){
        Log.e(TAG, "sendSuccss");
        // post queues the loadUrl on the view's UI thread, which WebView requires, so callers on
        // any thread can use these methods.
        webview.post(new Runnable() {
            @Override
            public void run() {
                // Runs the page's global sendAwards function, so the page must define that
                // function for the reward to reach the game.
                webview.loadUrl("javascript:sendAwards()");
            }
        });
    }
    public void sendFail(){
        Log.e(TAG, "sendFail");
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:sendFail()");
            }
        });
    }
    public void pauseGame(){
        Log.e(TAG, "pauseGame");
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:huhu_pause_game()");
            }
        });
    }
    public void resumeGame(){
        Log.e(TAG, "resumeGame");
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:huhu_resume_game()");
            }
        });
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down with no repeats triggers Exit, so holding Back does not fire it
        // repeatedly. Returning true stops the default Back handling from finishing the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            OtherSdk.getInstance().Exit(MainActivity.instance);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}

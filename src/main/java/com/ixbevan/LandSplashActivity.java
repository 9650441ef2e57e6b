/*
 * Shows a full-screen landscape splash ad and then hands off to MainActivitys, finishing itself.
 * onCreate sets cutout and immersive window flags. On API 23 and later it first checks runtime
 * permissions, and on older versions it fetches the ad at once. The activity is its own
 * ISplashAdListener, so SDK callbacks and lifecycle callbacks share the mCanJump flag. Because of
 * that flag, a dismissed ad leads to the main screen only while this activity is in the
 * foreground. A construction error, an ad failure with a code, or a failed permission check goes
 * straight to goMainActivity.
 */
package com.ixbevan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ixbevan.privacyview.MainActivitys;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.rennolia.ddycj.nearme.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

public class LandSplashActivity extends Activity implements ISplashAdListener {

    private static final String TAG = "LandSplashActivity";
    private static final String APP_TITLE = "";
    private static final String APP_DESC = "";
    /**
     * Passed to SplashAdParams.setFetchTimeout as the limit on fetching the ad.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private LandSplashAd mLandSplashAd;
    /**
     * onResume sets this to true and onPause sets it to false, and next() navigates only when it
     * is already true. Example: if the ad is dismissed while the activity is resumed, the flag is
     * true and next() jumps at once. If the ad is dismissed while the activity is paused, next()
     * only sets the flag; the following onResume then sees true and calls next(), which jumps.
     */
    private boolean mCanJump = false;
    /**
     * Collects only the permissions that are not yet granted, in the order checked, so that they
     * can be requested in a single call.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 28 and later, this lets the window draw into the short-edge display cutout so
        // that the splash fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            // Hides both the status bar and the navigation bar and lays content out beneath them;
            // the sticky immersive flag brings the bars back only briefly after a swipe.
            int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
        }
        // Runtime permissions apply above API 22, so older devices skip the request and fetch
        // straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }

    private void fetchSplashAd() {
        try {

            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .build();
            // Passes this activity as both the context and the listener, so the callbacks below
            // receive the ad's results. The instance is kept so that onDestroy can release it.
            mLandSplashAd = new LandSplashAd(this, Const.SPLASH_POS_ID, this, splashAdParams);

        } catch (Exception e) {
            // Any exception while the ad is being built sends the user on, so the splash never
            // blocks startup.
            Log.w(TAG, "", e);
            goMainActivity();
        }
    }

    // Jumps to the main screen only on the second call, i.e. once the ad is dismissed and the activity is in the foreground
    private void next() {
        if (mCanJump) {
            goMainActivity();
        } else {
            mCanJump = true;
        }
    }


    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }


    @Override
    public void onAdFailed(int err, String msg) {
        Log.d(TAG, "onAdFailed code:" + err + ",msg:" + msg);
        // A failure with an error code skips the jump gate and leaves immediately.
        goMainActivity();
    }

    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        // Goes through next() rather than goMainActivity, so navigation waits until the activity
        // is in the foreground.
        next();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Clearing the flag here means a dismissal that happens while the activity is in the
        // background only arms the jump.
        mCanJump = false;
    }

    @Override
    public void onAdShow(String s) {
        Log.d(TAG, "onAdShow:" + s);
    }

    @Override
    protected void onDestroy() {
        // The field stays null when the user went on without fetching, for example after a
        // construction error or a failed permission check.
        if (mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so that the splash cannot be left early by these keys; other
        // keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkAndRequestPermissions() {
        // READ_PHONE_STATE is checked only below API 29; storage and fine location are checked on
        // every version that reaches here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // If nothing is missing, the ad is fetched now. Otherwise the request is made and the flow
        // continues in onRequestPermissionsResult.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only the result of hasNecessaryPMSGranted matters here, so a denied storage or
            // location permission still lets the ad load.
            if (hasNecessaryPMSGranted()) {
                InitParams initParams = new InitParams.Builder()
                        .setDebug(true)
                        .build();
                // The init result is only logged. fetchSplashAd runs straight after this call
                // without waiting for onSuccess.
                MobAdManager.getInstance().init(this, Const.oppo_App_Id, initParams, new IInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "IInitListener onSuccess");
                    }

                    @Override
                    public void onFailed(String s) {
                        Log.d(TAG, "IInitListener onFailed");
                    }
                });
                fetchSplashAd();
            } else {
                goMainActivity();
            }
        }
    }

    public void goMainActivity() {
        startActivity(new Intent(this, MainActivitys.class));
        // Finishing removes the splash from the back stack, so Back on the main screen does not
        // return here.
        finish();
    }

    /**
     * Returns true on API 29 and later regardless of grants. Below that, it returns true only if
     * READ_PHONE_STATE is granted.
     */
    private boolean hasNecessaryPMSGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }
}

// Stand-in for the game-center service: a plain replacement that lets the app run without the real SDK.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Answers as a phone without the game center would: nobody is signed in or verified.
 */
public class GameCenterSDK {
    private static final String TAG = "GameCenterStandIn";
    /** The stand-in's own failure code: the game center is not installed. */
    public static final int CODE_NO_GAME_CENTER = -1;
    private static final String MSG_NO_GAME_CENTER = "game center not available";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void init(String appSecret, Context context) {
        Log.d(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        main.post(() -> callback.onFailure(MSG_NO_GAME_CENTER, CODE_NO_GAME_CENTER));
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        main.post(() -> callback.onFailure(MSG_NO_GAME_CENTER, CODE_NO_GAME_CENTER));
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        main.post(() -> new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show());
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject: no game center to open");
    }
}

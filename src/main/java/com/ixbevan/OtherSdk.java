/*
 * Wraps a game-center SDK and an ad SDK behind one lazily created singleton that other code
 * reaches through getInstance(). Init must run first with the Application, then InitAD or any Show
 * method. Every Show method re-runs MobAdManager init and then builds a fresh ad object. Ad
 * placements cooperate through shared fields: interstitial and native ads hide the banner when
 * they appear and reschedule ShowBanner with a Handler delay when closed, and the banner
 * reschedules itself after its own close. Overlay buttons and ad containers are laid over the
 * activity's content view with addContentView.
 */
package com.ixbevan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.ixbevan.privacyview.PrivacyPolicyActivity;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.rennolia.ddycj.nearme.gamecenter.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds all ad objects and view containers as fields of the single instance, so a later call can
 * destroy or detach what an earlier call created.
 */
public class OtherSdk {
    public static Activity mActivity;
    /**
     * Created on the first getInstance() call and then reused for the life of the process.
     */
    private static OtherSdk otherSdk=null;
    public static Application Myapp;
    private String TAG = "aaaaaaaa";
    /**
     * Set only by MoreGame; each call overwrites it with the newly inflated overlay while the
     * earlier overlay stays in the view tree.
     */
    private FrameLayout moreGameLayout;
    private FrameLayout privacyLayout;
    /**
     * Banner container from the latest ShowBanner call; ShowBanner detaches it from its parent
     * before inflating a new one.
     */
    private FrameLayout mAdContainer;
    /**
     * Latest banner; HideBanner destroys it, and the interstitial and native callbacks call
     * HideBanner when their ad appears.
     */
    private BannerAd mBannerAd;
    private InterstitialAd mInterstitialAd;
    private InterstitialVideoAd mInterstitialVideoAd;
    private RewardVideoAd mRewardVideoAd;
    private NativeTempletAd mNativeTempletAd;//原生实例
    /**
     * Kept so that the next successful native load can destroy the view it replaces.
     */
    private INativeTempletAdView mINativeTempletAdView; //原生广告对象
    /**
     * Points at the inner LinearLayout; its parent, the outer layout, is what ShowYuansheng
     * removes on its next call.
     */
    private ViewGroup mYuanAdContainer; //原生广告容器
    private AQuery mAQuery;
    public static int  Zong = 0;
    /**
     * Public and read only when ShowYuansheng builds its NativeTempletAd, so a new value takes
     * effect on the next call.
     */
    public String mPosId = Const.Yuansheng_POS_ID; // 原生广告位id
    private OtherSdk(){

    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance; with the
     * constructor private, this is the only way to get one.
     */
    public static synchronized OtherSdk getInstance(){
        if(otherSdk == null){
            otherSdk = new OtherSdk();
        }
        return otherSdk;
    }

    //防沉迷
    public void ShiMing(final Activity activity){
        // Asks the game center for the verification result; the answer arrives asynchronously in
        // one of the two callbacks below.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    // The success message is parsed as an age in decimal: "17" gives the under-18
                    // toast, "18" the other one. A non-numeric message throws
                    // NumberFormatException, which is caught and printed, and no toast is shown.
                    int age = Integer.parseInt(resultMsg);
                    if (age < 18) {
                        Toast.makeText(activity, "已实名但未成年", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "已实名且已成年，尽情玩游戏吧", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // Only two failure codes get a response; any other code ends silently. Code 1013
                // calls ShiMing again from inside the callback, so each further 1013 result
                // triggers another request, with no retry count.
                if (resultCode == 1012) {
                    Toast.makeText(activity, "实名认证失败，但还可以继续玩游戏", Toast.LENGTH_SHORT).show();
                } else if (resultCode == 1013) {
                    Toast.makeText(activity, "实名认证失败，请重新认证", Toast.LENGTH_SHORT).show();
                    ShiMing(activity);
                }
            }
        });
    }

    //登录
    public void Login(final Activity activity){
        // The result is only logged; nothing in this class stores or waits for the login outcome.
        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.e(TAG, "onSuccess: " + resultMsg + "登录成功");
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.e(TAG, "onFailure: resultMsg ===" + resultMsg + "resultCode === " + resultCode + "");
            }
        });
    }

    //初始化
    public void Init(Application application){
        // Kept in a static field, readable without going through the singleton.
        Myapp = application;
        GameCenterSDK.init("YOUR_APP_SECRET", application);
        // Runs after the game-center init; it cannot throw out of Init, since both of its steps
        // catch their exceptions.
        closeAndroidPDialog();
    }

    public void InitAD(Context context){
        // Debug mode is off; every Show method builds the same params again before it re-runs
        // init.
        InitParams params = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(context, Const.App_Id, params);
    }


    //退出
    public void Exit(final Activity activity){
        // The SDK decides whether to exit and calls exitGame only when it does. The activity is
        // finished and the ad manager exited before System.exit(0) ends the process.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                activity.finish();
                MobAdManager.getInstance().exit(activity);
                System.exit(0);
            }
        });
    }

    /**
     * Two independent try blocks, so a failure in the first lookup does not skip the second.
     */
    private void closeAndroidPDialog() {
        try {
            // Looks up the String constructor of this nested framework class and makes it
            // accessible; the constructor is not kept or invoked.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the process's ActivityThread through its static currentActivityThread method,
            // hence invoke(null), and sets its mHiddenApiWarningShown field to true through
            // reflection.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a privacy button overlay at fixed pixel margins, left 1850 and top 50 from the content
     * view's top-left corner, so its position does not scale with screen size. Each call inflates
     * and adds one more overlay.
     */
    public void YinsiButton(final Activity activity){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.setMargins(1850,50,0,0);
        privacyLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.yinsi_game,null);
        
        ImageButton privacyButton = privacyLayout.findViewById(R.id.yinsi);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG,"更多按钮被点击 ");
                // Click listeners already run on the main thread, where runOnUiThread runs the
                // Runnable at once.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                    }
                });
            }
        });
        privacyLayout.setAlpha(1);
        activity.addContentView(privacyLayout,params);
    }

    //更多游戏
    public void MoreGame(final Activity activity){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.setMargins(1650,50,0,0);
        moreGameLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.more_game,null);
        ImageButton moreGames = moreGameLayout.findViewById(R.id.moreGames);
        moreGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG,"更多按钮被点击 ");
                // Hands navigation to the game-center SDK; no activity of this app is started.
                GameCenterSDK.getInstance().jumpLeisureSubject();
            }
        });
        moreGameLayout.setAlpha(1);
        activity.addContentView(moreGameLayout,params);
    }

    /**
     * Loads one interstitial that shows itself from onAdReady, so the caller only triggers
     * loading.
     */
    public void ShowChaping(final Activity activity){
        Log.e(TAG, "ShowChaping: ");
        InitParams params = new InitParams.Builder().setDebug(false).build();

        MobAdManager.getInstance().init(activity, Const.App_Id, params);
        mInterstitialAd = new InterstitialAd(activity,Const.INTERSTITIAL_POS_ID);
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.e(TAG, "插屏onAdReady: ");
                // The banner is destroyed as the interstitial shows and is only rebuilt from
                // onAdClose.
                mInterstitialAd.showAd();
                HideBanner();
            }

            @Override
            public void onAdFailed(String errorStr) {
                Log.e(TAG, "插屏onAdFailed: " +errorStr);
            }

            @Override
            public void onAdFailed(int errorCode, String lossMsg) {
                Log.e(TAG, "插屏onAdFailed111: " +errorCode + lossMsg);
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "插屏ononAdClose: ");
                // new Handler() binds to the looper of the thread delivering the callback; the
                // banner is rebuilt 5000 ms after the close, so a close at 12 s brings a banner
                // back at 17 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShowBanner(activity);
                    }
                },5000);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }
        });
        mInterstitialAd.loadAd();
    }

    /**
     * Video interstitial that shows as soon as it is ready; unlike ShowChaping it neither hides
     * nor restores the banner.
     */
    public void ShowVedioChaping(final Activity activity){
        Log.e(TAG, "ShowVedioChaping: ");
        InitParams params = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(activity, Const.App_Id, params);

        mInterstitialVideoAd = new InterstitialVideoAd(activity,"", new IInterstitialVideoAdListener() {
            @Override
            public void onVideoPlayComplete() {
                Log.e(TAG, "onVideoPlayComplete: ");
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "视频插屏onAdReady: ");
                mInterstitialVideoAd.showAd();
            }

            @Override
            public void onAdFailed(String errorStr) {
                Log.e(TAG, "onAdFailed: 视频插屏" +errorStr);
            }

            @Override
            public void onAdFailed(int errorCode, String lossMsg) {
                Log.e(TAG, "onAdFailed: 视频插屏" +errorCode + lossMsg);
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "视频插屏onAdClose: ");
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow视频插屏: ");
            }
        });
        mInterstitialVideoAd.loadAd();
    }
    /**
     * Destroys the ad but leaves mBannerAd and the container in place; ShowBanner removes the
     * container on its next call.
     */
    public void HideBanner(){
        if (mBannerAd != null){
            Log.e(TAG, "隐藏banner广告: ");
            mBannerAd.destroyAd();
        }
    }
    /**
     * Each call tears down the previous banner and builds a new container and BannerAd; the
     * reschedule in onAdClose calls back here, forming a repeating cycle.
     */
    public void ShowBanner(final Activity activity){
        Log.e(TAG, "ShowBanner: ");
        InitParams params = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(activity, Const.App_Id, params);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The previous container and banner are taken away before the new ones replace them.
        if (mAdContainer != null) {
            ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
        }
        // Must run before mBannerAd is reassigned below, or the old ad could no longer be reached
        // to destroy it.
        HideBanner();
        mAdContainer = (FrameLayout)activity.getLayoutInflater().inflate(R.layout.activity_banner,null);

        // The container goes over the content view, centered at the top by frameParams.
        activity.addContentView(mAdContainer, frameParams);

        mBannerAd = new BannerAd(activity, "");
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                Log.e(TAG, "banner 广告onAdReady: ");
                mBannerAd.getAdView();
            }

            @Override
            public void onAdFailed(String errorStr) {
                Log.e(TAG, "banner广告 onAdFailed: "+errorStr );
            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "banner广告 onAdFailed1111: " +errorCode +errorMsg );
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "banner 广告 onAdClose: ");
                // After a banner close a new banner is shown after 10000 ms. That call replaces
                // the container.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShowBanner(activity);
                    }
                },10000);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }
        });
        // The ad view is attached before loadAd at full container width; if getAdView returns null
        // at this point, nothing is attached.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mAdContainer.addView(adView, params2);
        }
        mBannerAd.loadAd();
    }

    //---------开始看视频逻辑------------
    private static String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成获取奖励";
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取奖励";
    /**
     * Reward flow: load, show in onAdSuccess only if isReady() is true, and grant the reward in
     * onReward. If the ad loads but is not ready, nothing shows and no retry is made.
     */
    public void ShowVedio(final Activity activity){
        Log.e(TAG, "ShowVedio: ");
        InitParams params = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(activity, Const.App_Id, params);
        mRewardVideoAd = new RewardVideoAd(activity, Const.REWARD_VIDEO_POS_ID, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                Log.e(TAG, "视频onAdSuccess: ");
                if (mRewardVideoAd.isReady()) {
                    mRewardVideoAd.showAd();
                }
            }

            @Override
            public void onAdFailed(String errorStr) {
                Log.e(TAG, "视频onAdFailed " + errorStr);
            }

            @Override
            public void onAdFailed(int errorCode, String lossMsg) {
                Log.e(TAG, "视频oonAdFailed11111 " + errorCode+lossMsg);
            }

            @Override
            public void onAdClick(long showClickCount) {
                Log.e(TAG, "视频onAdClick: ");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e(TAG, "onVideoPlayStart: ");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.e(TAG, "onVideoPlayComplete: ");
            }

            @Override
            public void onVideoPlayError(String errorMsg) {
                Log.e(TAG, "onVideoPlayError: "+errorMsg);
            }

            @Override
            public void onVideoPlayClose(long playTime) {
                Log.e(TAG, "onVideoPlayClose: " +playTime);
            }

            @Override
            public void onReward(Object... rewards) {
                Log.e(TAG, "onReward: ");
                // The only reward path: closing the video without this callback sends nothing to
                // MainActivity. MainActivity.instance is dereferenced here, so it must be set by
                // then.
                MainActivity.instance.sendSuccss();
            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {

            }
        });
        RewardVideoAdParams adParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(adParams);
    }

    /**
     * The native ad is placed in a centered LinearLayout, which replaces the previous call's one in
     * the content view.
     */
    public void ShowYuansheng(final Activity activity){
        Log.e(TAG, "ShowYuansheng: ");
        InitParams params = new InitParams.Builder().setDebug(false).build();

        MobAdManager.getInstance().init(activity, Const.App_Id, params);
        // On a repeat call, the outer layout from the previous call (the parent of the old inner
        // container) is removed from the content view before new layouts are built.
        if (mYuanAdContainer != null) {
            ViewGroup oldLayout = (ViewGroup) mYuanAdContainer.getParent();
            ((ViewGroup) oldLayout.getParent()).removeView(oldLayout);
        }
        LinearLayout linearLayout = new LinearLayout(activity);
        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.gravity = Gravity.CENTER;
        activity.addContentView(linearLayout,centerParams);

        // The inner layout is the one stored and filled with the ad; the outer one is what gets
        // centered in the content view.
        LinearLayout adContainer = new LinearLayout(activity);
        adContainer.setGravity(Gravity.CENTER);
        linearLayout.addView(adContainer,centerParams);

        mYuanAdContainer = adContainer;
        // Requests a 320 by 320 dp template.
        NativeAdSize adSize = new NativeAdSize.Builder()
                .setHeightInDp(320)
                .setWidthInDp(320)
                .build();
        mNativeTempletAd = new NativeTempletAd(activity, mPosId, adSize, new INativeTempletAdListener() {
            @Override
            public void onAdSuccess(List<INativeTempletAdView> mAdViewList) {
                Log.e(TAG, "原生onAdSuccess: ");
                // Only the first template view in the list is used; a null or empty list leaves
                // the current ad and banner as they are.
                if (mAdViewList !=null && mAdViewList.size() > 0){
                    if (mINativeTempletAdView != null){
                        // Releases the view from the previous load before the field is
                        // overwritten.
                        mINativeTempletAdView.destroy();
                    }

                    // An earlier onAdClose may have set the container to GONE, so it is made
                    // visible again.
                    if (mYuanAdContainer.getVisibility() != View.VISIBLE){
                        mYuanAdContainer.setVisibility(View.VISIBLE);
                    }

                    if (mYuanAdContainer.getChildCount() > 0){
                        mYuanAdContainer.removeAllViews();
                    }
                    mINativeTempletAdView = mAdViewList.get(0);
                    View adView = mINativeTempletAdView.getAdView();
                    if (adView!=null){
                        mYuanAdContainer.addView(adView);
                        mINativeTempletAdView.render();
                    }
                    // The banner is destroyed whenever a non-empty list arrives, whether or not an
                    // ad view was attached.
                    HideBanner();
                }

            }

            @Override
            public void onAdFailed(NativeAdError error) {
                Log.e(TAG, "原生onAdFailed: "+error);
            }

            @Override
            public void onAdClick(INativeTempletAdView adView) {

            }

            @Override
            public void onAdShow(INativeTempletAdView adView) {

            }

            @Override
            public void onAdClose(INativeTempletAdView adView) {
                // Clears and hides only the inner container; the outer layout stays in the content
                // view until the next ShowYuansheng call removes it. A new banner follows 9000 ms
                // after the close.
                if (mYuanAdContainer!=null && mYuanAdContainer.getChildCount()>0){
                    mYuanAdContainer.removeAllViews();
                    mYuanAdContainer.setVisibility(View.GONE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShowBanner(activity);
                    }
                },9000);
            }

            @Override
            public void onRenderSuccess(INativeTempletAdView adView) {

            }

            @Override
            public void onRenderFailed(NativeAdError error, INativeTempletAdView adView) {
                Log.e(TAG, "onRenderFailed: " +error+adView );
            }
        });
        mNativeTempletAd.loadAd();
    }
}

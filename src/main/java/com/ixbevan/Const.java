/*
 * Holds constants shared across the app: integer command codes, string flag values and keys, ad
 * placement and app identifiers, and three nested classes that group identifiers by platform.
 * Nothing here is computed or changed at run time. Apart from the boxed IS_TEST, every field is a
 * compile-time constant, so callers get the value inlined at build time and must be recompiled
 * when one changes. LandSplashActivity reads SPLASH_POS_ID as its splash placement and oppo_App_Id
 * when it initialises the ad SDK.
 */
package com.ixbevan;

public class Const {

    public static final String EXIT = "exit";
    public static final String App_key = "";
    public static final String CMD = "cmd";
    public static final String FLAG = "flag";
    public static final String GAME_TIME = "game_time";
    public static final String LAST_LOGIN_TIME = "last_login_time";
    /**
     * The NATIVE_CMD_ codes run from 1 to 5 and the CMD_ codes continue from 6 to 13, so all
     * thirteen values are distinct; a new code needs an unused number to stay distinguishable from
     * the rest.
     */
    public static final int NATIVE_CMD_INIT = 1;
    public static final int NATIVE_CMD_INIT_AD = 2;
    public static final int NATIVE_CMD_HIDE_COVER = 3;
    public static final int NATIVE_CMD_VIBRATE = 4;
    public static final int NATIVE_CMD_SHOW_MORE = 5;
    /**
     * Flags are the strings "1" and "0", not booleans, so compare them with equals rather than ==.
     */
    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";
    public static final int CMD_SHOW_VIEDO = 6;
    public static final int CMD_SHOW_INTERSTITIAL = 7;
    public static final int CMD_CLOSE_VIEDO = 8;
    public static final int CMD_CLOSE_INTERSTITIAL = 9;
    public static final int CMD_SHOW_BANNER = 10;
    public static final int CMD_HIDE_BANNER = 11;
    public static final int CMD_SHOW_BUY = 12;
    public static final int CMD_CLICK_YINSI = 13;
    /**
     * LandSplashActivity.fetchSplashAd passes this to the LandSplashAd constructor as the
     * placement to request.
     */
    public static final String SPLASH_POS_ID = "641339";
    public static final String BANNER_POS_ID = "";
    public static final String INTERSTITIAL_POS_ID = "641347";
    public static final String INTERSTITIAL_POS_Big_ID = "";
    public static final String REWARD_VIDEO_POS_ID = "641343";
    public static final String Yuansheng_POS_ID = "641341";
    public static final String LAND_SPLASH_POS_ID = "";
    public static final String YuanShengBANNER_POS_ID = "";
    public static final String Native_VivoId = "";
    public static final String KEY_IS_NATIVE = "native";
    public static final String Splash_VivoId = "a92d2ab417554660b2a0ac0c54b71922";
    public static final String Banner_VivoId = "f4d31dcf902049f4930fd65480bec43c";
    public static final String Chaping_VivoId = "6173b5653c5a4d2295f8ce200776b097";
    public static final String Vedio_VivoId = "9a40005b65a4432cbdc25f5eab7e78a4";

    public static final String oppo_App_key = "";
    public static final String oppo_CpId = "";
    public static final String oppo_App_secreat = "YOUR_OPPO_APP_SECRET";
    /**
     * LandSplashActivity passes this to MobAdManager.init after the permission check passes.
     */
    public static final String oppo_App_Id = "YOUR_OPPO_APP_ID";
    public static final String Cp_ID = " ";

    public static final String App_Id = "YOUR_APP_ID";

    public static final String MediaID = "YOUR_MEDIA_ID";

    /**
     * This is a boxed Boolean, so unlike the other fields it is not a compile-time constant, and
     * reads go through the field at run time.
     */
    public static  final Boolean IS_TEST = true ;

    /**
     * PLAT_FLAG, PLAT_AD and PLAT_TT are inner classes used as namespaces; because their fields
     * are compile-time constants, code reads them as Const.PLAT_FLAG.BANNER without needing an
     * instance of Const.
     */
    public class  PLAT_FLAG
    {
        public static final int PLAT_DEFAULT = 100 ;
        public static final int PLAT_TT = 101 ;
        public static final String  BANNER =     "j1pcnpx5tu" ;
        public static final String  VEDIO =      "e7hm5vx799" ;
        public static final String  INTERSTITIAL =  "u7m3hc4gvm" ;
    }
    public class  PLAT_AD
    {
        public static final String APP_ID =                 "" ;
        public static final String BANNER_ID =              "" ;
        public static final String SPLASH_ID =              "" ;
        public static final String VEDIO_ID =               "" ;
        public static final String INTERSTITIAL_ID =        "" ;
        public static final String NATIVE_INTERSTITIAL =    "" ;
    }
    public class  PLAT_TT
    {
        public static final String APP_ID =                 "YOUR_TT_APP_ID" ;
        public static final String BANNER_ID =              "945336948" ;
        public static final String FULL_VEDIO_ID =          "945235771" ;
        public static final String VEDIO_ID =               "945336955" ;
        public static final String INTERSTITIAL_ID =        "945336951" ;
        public static final String SPLASH_ID =              "887354460" ;
    }
}

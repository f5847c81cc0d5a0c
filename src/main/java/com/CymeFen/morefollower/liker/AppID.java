/*
 * Holds the app's ad configuration as public static strings: an AdMob app ID, a Tappx key, a
 * remote config URL, numbered backup unit IDs per ad format for the AdMob, AC and FB networks, and
 * a privacy policy URL. None of the fields are final, so any class can overwrite them at run time,
 * and later readers get whatever value was stored last.
 */
package com.CymeFen.morefollower.liker;

public class AppID {

    //GENERAL ADS UP
    public static String Admob_App_ID = "YOUR_ADMOB_APP_ID";
    /**
     * Tappx is passed with AC_App_ID to MyAppPizza.initialize_ads when ApplicationDownloader
     * starts.
     */
    public static String Tappx = "id";
    /**
     * Address of a JSON ad configuration document.
     */
    public static String Ads_Link = "https://ads.example/config.json";
    //GENERAL ADS DOWN

    //ADMOB BACK UP ADS UP

    public static String Admob_Banner_ID1 = "idr";
    /**
     * Banner IDs come in pairs per slot: ID1 with ID11, ID2 with ID22 and ID3 with ID33. The
     * interstitial, app-open, native and rvi groups below repeat the same 1/11, 2/22, 3/33
     * numbering, so a new slot needs both members of its pair.
     */
    public static String Admob_Banner_ID11 = "idr";
    public static String Admob_Banner_ID2 = "idr";
    public static String Admob_Banner_ID22 = "idr";
    public static String Admob_Banner_ID3 = "idr";
    public static String Admob_Banner_ID33 = "idr";
    public static String Admob_Inter_ID1 = "id";
    public static String Admob_Inter_ID11 = "id";
    public static String Admob_Inter_ID2 = "id";
    public static String Admob_Inter_ID22 = "id";
    public static String Admob_Inter_ID3 = "id";
    public static String Admob_Inter_ID33 = "id";
    public static String Admob_AppOpen_ID1 = "id";
    public static String Admob_AppOpen_ID11 = "id";
    public static String Admob_AppOpen_ID2 = "id";
    public static String Admob_AppOpen_ID22 = "id";
    public static String Admob_AppOpen_ID3 = "id";
    public static String Admob_AppOpen_ID33 = "id";

    public static String Admob_Native_ID1 = "id";
    public static String Admob_Native_ID11 = "id";
    public static String Admob_Native_ID2 = "id";
    public static String Admob_Native_ID22 = "id";
    public static String Admob_Native_ID3 = "id";
    public static String Admob_Native_ID33 = "id";

    public static String Admob_rvi_ID1 = "id";
    public static String Admob_rvi_ID11 = "id";
    public static String Admob_rvi_ID2 = "id";
    public static String Admob_rvi_ID22 = "id";
    public static String Admob_rvi_ID3 = "id";
    public static String Admob_rvi_ID33 = "id";

    //ADMOB BACK UP ADS DOWN

    //ALTER CASH BACK UP ADS UP

    public static String AC_App_ID  = "id";
    public static String AC_Banner_ID  = "id";
    public static String AC_Inter_ID  = "id";
    public static String AC_reward_ID  = "";

    //ALTER CASH BACK UP ADS DOWN

    //FB BACK UP ADS UP

    public static String FB_NativeSmall1 = "id";
    public static String FB_Native1 = "id";
    public static String FB_Banner1 = "id";
    public static String FB_Inter1 = "id";
    public static String FB_MR1 = "id";

    public static String FB_NativeSmall2 = "id";
    public static String FB_Native2 = "id";
    public static String FB_Banner2 = "id";
    public static String FB_Inter2 = "id";
    public static String FB_MR2 = "id";

    public static String FB_NativeSmall3 = "id";
    public static String FB_Native3 = "id";
    public static String FB_Banner3 = "id";
    public static String FB_Inter3 = "id";
    public static String FB_MR3 = "id";

    public static String FB_NativeSmall4 = "id";
    public static String FB_Native4 = "id";
    public static String FB_Banner4 = "id";
    public static String FB_Inter4 = "id";
    public static String FB_MR4 = "id";

    public static String FB_NativeSmall5 = "id";
    public static String FB_Native5 = "id";
    public static String FB_Banner5 = "id";
    public static String FB_Inter5 = "id";
    public static String FB_MR5 = "id";


    //FB BACK UP ADS DOWN

    public static String privacy_policy_url = "https://privacy.example";

}

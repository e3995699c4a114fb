/*
 * Holds compile-time string constants for ad identifiers: one AdMob app id, banner and
 * interstitial id pairs grouped by suffix, and one Unity game id.
 */
package com.lansara.kids.toddlers.GarageMechanicRepairCars;

public class AppsConsts {
    /**
     * As static final String fields set from literals, these are compile-time constants that Java
     * inlines into the classes that read them, so changing a value needs those classes recompiled
     * too.
     */
    public static final String AD_MOB_APP_ID = "YOUR_ADMOB_APP_ID";

    public static final String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    /**
     * Each suffixed group below pairs one banner id with one interstitial id, matching the
     * unsuffixed pair above.
     */
    public static final String AD_MOB_BANNER_ID_1 = "YOUR_ADMOB_BANNER_ID_1";
    public static final String AD_MOB_INTERSTITIAL_ID_1 = "YOUR_ADMOB_INTERSTITIAL_ID_1";

    public static final String AD_MOB_BANNER_ID_ALL = "YOUR_ADMOB_BANNER_ID_ALL";
    public static final String AD_MOB_INTERSTITIAL_ID_ALL = "YOUR_ADMOB_INTERSTITIAL_ID_ALL";

    public static final String AD_MOB_BANNER_ID_HIGH = "YOUR_ADMOB_BANNER_ID_HIGH";
    public static final String AD_MOB_INTERSTITIAL_ID_HIGH = "YOUR_ADMOB_INTERSTITIAL_ID_HIGH";

    public static final String AD_MOB_BANNER_ID_MEDIUM = "YOUR_ADMOB_BANNER_ID_MEDIUM";
    public static final String AD_MOB_INTERSTITIAL_ID_MEDIUM = "YOUR_ADMOB_INTERSTITIAL_ID_MEDIUM";

    public static final String AD_MOB_BANNER_ID_2 = "YOUR_ADMOB_BANNER_ID_2";
    public static final String AD_MOB_INTERSTITIAL_ID_2 = "YOUR_ADMOB_INTERSTITIAL_ID_2";

    public static final String AD_MOB_BANNER_ID_3 = "YOUR_ADMOB_BANNER_ID_3";
    public static final String AD_MOB_INTERSTITIAL_ID_3 = "YOUR_ADMOB_INTERSTITIAL_ID_3";

    public static final String AD_MOB_BANNER_ID_4 = "YOUR_ADMOB_BANNER_ID_4";
    public static final String AD_MOB_INTERSTITIAL_ID_4 = "YOUR_ADMOB_INTERSTITIAL_ID_4";

    /**
     * This is the only identifier here that is not an AdMob app or ad unit id.
     */
    public static final String UNITY_AD_ID = "YOUR_UNITY_GAME_ID";
}

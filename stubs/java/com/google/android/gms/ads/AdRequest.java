/*
 * Stand-in for AdMob's AdRequest (Google Mobile Ads, an ad service not rebuilt here). It also answers the
 * loads: an ad loads, or has no fill for the ad unit ids listed in the system property "ads.nofill".
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Answers a load of adUnitId on the main looper: loaded runs, then onAdLoaded, or onAdFailedToLoad. */
    static void answer(final String adUnitId, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean noFill = Arrays.asList(System.getProperty("ads.nofill", "").split(",")).contains(adUnitId);
                Log.i("Ads", adUnitId + (noFill ? ": no fill" : ": loaded"));
                if (noFill) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                } else {
                    loaded.run();
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

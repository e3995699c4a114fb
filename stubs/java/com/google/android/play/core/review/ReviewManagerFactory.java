/* Stand-in for Play Core's ReviewManagerFactory (a Play Store service not rebuilt here). */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}

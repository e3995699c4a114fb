/* Stand-in for Play Core's ReviewManager (a Play Store service not rebuilt here): the review flow succeeds
 * and the shown review card is written to the log. */
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "review card shown over " + activity.getClass().getSimpleName());
        return new Task<>(null);
    }
}

/* Stand-in for Play Core's ReviewInfo (a Play Store service not rebuilt here). */
package com.google.android.play.core.review;

public class ReviewInfo {
}

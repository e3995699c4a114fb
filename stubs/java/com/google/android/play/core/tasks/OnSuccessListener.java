/* Stand-in for Play Core's OnSuccessListener (a Play Store service not rebuilt here). */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}

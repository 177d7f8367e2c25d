/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A rewarded ad. This stand-in serves none: {@link #load} always reports "no fill". */
public abstract class RewardedAd {
    /** The SDK's error code for "the request succeeded but no ad was returned". */
    static final int ERROR_CODE_NO_FILL = 3;
    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Reports {@link RewardedAdLoadCallback#onAdFailedToLoad} (no fill) on the main looper; never loads an ad. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // The context, ad unit id and request are all ignored, so any unit id, even an empty one,
        // gets the same failure.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(ERROR_CODE_NO_FILL, "No ad config.", ERROR_DOMAIN, null)));
    }

    public abstract void setServerSideVerificationOptions(ServerSideVerificationOptions options);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);
}

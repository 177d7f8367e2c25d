/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Callbacks of a banner's load and display. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Callbacks of a full-screen ad; each does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

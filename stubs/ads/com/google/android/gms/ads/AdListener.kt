// Stand-in for the Google Mobile Ads SDK (see stubs/ads/README.md).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onAdImpression() {}

    open fun onAdLoaded() {}
}

// Stand-in for the Google Mobile Ads SDK (not on the class path): only the members the app calls;
// every request answers "no ad available" (see stubs/ads/README.md).
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/** A banner view that never fills: loadAd reports "no fill" to the listener. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener = object : AdListener() {}
    var adSize: AdSize? = null
        private set
    val responseInfo: ResponseInfo? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        adListener.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad available", "stub"))
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}

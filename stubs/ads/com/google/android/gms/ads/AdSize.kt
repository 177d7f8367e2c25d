// Stand-in for the Google Mobile Ads SDK (see stubs/ads/README.md).
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

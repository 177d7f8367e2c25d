// Stand-in for the Google Mobile Ads SDK (see stubs/ads/README.md).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}

// Stand-in for the Google Mobile Ads SDK (see stubs/ads/README.md).
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = linkedMapOf<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle): Builder = apply {
            this.extras[adapterClass] = extras
        }

        fun build(): AdRequest = AdRequest(extras.toMap())
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

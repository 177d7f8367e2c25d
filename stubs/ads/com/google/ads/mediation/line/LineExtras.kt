// Stand-in for the LINE mediation adapter (see stubs/ads/README.md).
package com.google.ads.mediation.line

import android.os.Bundle

class LineExtras(private val enableAdSound: Boolean) {
    fun build(): Bundle = Bundle().apply { putBoolean("enable_ad_sound", enableAdSound) }
}

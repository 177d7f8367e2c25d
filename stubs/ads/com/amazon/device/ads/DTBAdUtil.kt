// Stand-in for Amazon APS (see stubs/ads/README.md).
package com.amazon.device.ads

import android.os.Bundle

object DTBAdUtil {
    /** The extras of a banner request: the APS slot and its size. */
    fun createAdMobBannerRequestBundle(slotUuid: String, width: Int, height: Int): Bundle =
        Bundle().apply {
            putString("amazon_custom_event_slot_uuid", slotUuid)
            putInt("amazon_custom_event_width", width)
            putInt("amazon_custom_event_height", height)
        }
}

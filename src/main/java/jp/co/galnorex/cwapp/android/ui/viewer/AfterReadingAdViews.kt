/*
 * Holds the two ad views used by the after-reading pages.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import com.google.android.gms.ads.AdView

data class AfterReadingAdViews(
    val afterReadingPage1AdView: AdView,
    val afterReadingPage2AdView: AdView
)

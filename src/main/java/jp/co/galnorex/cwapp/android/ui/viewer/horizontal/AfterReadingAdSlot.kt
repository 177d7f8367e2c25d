/*
 * Shows one after-reading ad page, picking one of two held ad views by the creative count.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.ui.viewer.AdPage
import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews

/**
 * 広告ページスロット
 */
@Composable
internal fun AfterReadingAdSlot(
    creativeQty: Int,
    afterReadingAdViews: AfterReadingAdViews,
) {
    when (creativeQty) {
        // Zero picks the page-2 view; any other count, negatives included, picks page 1.
        0 -> AdPage(
            adView = afterReadingAdViews.afterReadingPage2AdView,
        )
        else -> AdPage(
            adView = afterReadingAdViews.afterReadingPage1AdView,
        )
    }
}

/*
 * Renders the first after-reading advertisement as one item of a vertical lazy list. It is a
 * top-aligned, full-width column as tall as the screen, holding the page-1 ad view taken from the
 * shared AfterReadingAdViews.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.ui.viewer.AdPage
import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews

internal data class AfterReadingFirstAdItem(
  private val adViews: AfterReadingAdViews
) {
  @Composable
  fun invoke(lazyItemScope: LazyItemScope) {
    // The height is the configuration's screen height in dp, so on an 800 dp screen the item is
    // exactly 800 dp tall.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .height(LocalConfiguration.current.screenHeightDp.dp),
      verticalArrangement = Arrangement.Top
    ) {
      // The ad sits at the top of that space, and any height it leaves is blank below it.
      AdPage(
        adViews.afterReadingPage1AdView,
      )
    }
  }
}

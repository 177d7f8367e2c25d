/*
 * Renders the second after-reading advertisement as one vertical list item. It uses the same
 * full-screen, top-aligned column as the first-ad item but shows the page-2 ad view from the same
 * AfterReadingAdViews.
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

internal data class AfterReadingSecondAdItem(
  private val adViews: AfterReadingAdViews
) {
  @Composable
  fun invoke(lazyItemScope: LazyItemScope) {
    // The fixed height equals the configuration's screen height, so each ad item takes a full
    // screen of scrolling whatever the ad's own size.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .height(LocalConfiguration.current.screenHeightDp.dp),
      verticalArrangement = Arrangement.Top
    ) {
      AdPage(
        adViews.afterReadingPage2AdView,
      )
    }
  }
}

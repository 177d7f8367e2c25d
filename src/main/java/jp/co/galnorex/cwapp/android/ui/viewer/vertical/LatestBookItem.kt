/*
 * Renders the latest-book page as a vertical list item one screen tall. It passes the book model
 * and the store-click callback straight through.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.ui.viewer.LatestBookPage
import jp.co.galnorex.cwapp.model.book.BookModel

internal data class LatestBookItem(
  private val bookModel: BookModel,
  private val onStoreClicked: (String, String) -> Unit
) {
  @Composable
  fun invoke(lazyItemScope: LazyItemScope) {
    // The modifier carries only the height; width and layout inside are left to LatestBookPage.
    LatestBookPage(
      bookModel,
      Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
      onStoreClicked
    )
  }
}

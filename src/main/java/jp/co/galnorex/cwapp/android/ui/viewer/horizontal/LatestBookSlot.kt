/*
 * Shows LatestBookPage filling the whole slot, and passes the store-click callback straight
 * through with its two strings unchanged.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.LatestBookPage
import jp.co.galnorex.cwapp.model.book.BookModel

/**
 * 直近の新刊ページスロット: the latest book fills one page of the pager.
 */
@Composable
internal fun LatestBookSlot(
    book: BookModel,
    onStoreClicked: (String, String) -> Unit,
) {
    LatestBookPage(book, Modifier.fillMaxSize(), onStoreClicked)
}

/*
 * Holds a book, a modifier, a two-string callback and a kind flag. Invoking it composes Stores
 * when kind is 0 and LatestBookPage for any other kind, passing the same three values to either
 * one.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.LatestBookPage
import jp.co.galnorex.cwapp.model.book.BookModel

class SwitchableContentLambda(
    val bookModel: BookModel,
    val modifier: Modifier,
    val content: (String, String) -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Stores(
                this.bookModel, this.modifier, this.content,
            )

            else -> LatestBookPage(
                this.bookModel, this.modifier, this.content,
            )
        }
    }
}

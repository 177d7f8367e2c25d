/*
 * Holds a store model, a modifier, both spacings, the padding and a two-string callback. When
 * invoked as a composable, it passes all of them unchanged to StoreItem.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.galnorex.cwapp.model.book.BookStoreModel

class StoreItemLambda(
    val storeModel: BookStoreModel,
    val modifier: Modifier,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
    val contentPadding: PaddingValues,
    val content: (String, String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // These are passed by position, so their order here must stay in step with StoreItem's
        // parameter order.
        StoreItem(
            this.storeModel, this.modifier, this.horizontalSpacing,
            this.verticalSpacing, this.contentPadding,
            this.content
        )
    }
}

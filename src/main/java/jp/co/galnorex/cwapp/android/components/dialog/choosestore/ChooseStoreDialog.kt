/*
 * Shows the store-choice content inside a Compose Dialog and passes the same dismiss callback to
 * both the window and the content. A preview renders it with mock book data.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bookModelMock
import jp.co.galnorex.cwapp.model.book.BookModel

@Composable
fun ChooseStoreDialog(
    book: BookModel,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onStoreClicked: (bookCode: String, storeCode: String) -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // Arguments are positional, so their order must match the content's parameters: modifier,
        // dismiss callback, book, click callback.
        ChooseStoreContent(modifier, onDismissRequest, book, onStoreClicked)
    }
}

@MultiDevicePreviews
@Composable
fun ChooseStoreDialogPreview() {
    // Empty lambdas keep the preview inert, so taps and dismissals do nothing.
    ChooseStoreDialog(
        book = bookModelMock(),
        onDismissRequest = {},
        onStoreClicked = { _, _ -> }
    )
}

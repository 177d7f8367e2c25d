/*
 * LatestBookPage shows a notice header and the latest book over a blurred copy of its cover, plus
 * a button that opens a store chooser dialog. One local flag connects them: the button sets it,
 * the dialog's dismiss request clears it, and the dialog is composed only while it is true.
 * onStoreClicked is passed through unchanged to ChooseStoreDialog. The preview renders the page
 * with mock book data.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.book.BlurImageBackGround
import jp.co.galnorex.cwapp.android.components.book.LatestBook
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.components.dialog.choosestore.ChooseStoreDialog
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bookModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.book.BookModel

/**
 * LatestBookPage show error Icon, text and latest book
 * @param book - latest book data
 * @param onStoreClicked(String, String) - onStoreClicked event, passed to the choose store dialog
 */
@Composable
fun LatestBookPage(book: BookModel, modifier: Modifier = Modifier,
                   onStoreClicked: (String, String) -> Unit) {
    // The flag is kept with remember, so it resets to false whenever this composable leaves the
    // composition and is composed again.
    var showChooseStoreDialog by remember {
        mutableStateOf(false)
    }
    // The caller's modifier is applied first and fillMaxSize is chained after it, so the Box
    // always tries to fill its space. Content is centered both ways.
    Box(modifier = modifier.then(Modifier.fillMaxSize()), contentAlignment = Alignment.Center) {
        // Box draws later children on top, so this blurred background sits behind the Column.
        BlurImageBackGround(url = book.coverUrl)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp)
            ) {
                // Color.Unspecified turns off tinting, so the speaker drawable keeps its own
                // colors instead of the current content color.
                Icon(
                    painter = painterResource(id = R.drawable.speaker),
                    contentDescription = "お知らせ",
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(id = R.string.viewer_book_page_notice),
                    style = CWTheme.typography.headlineXL.copy(
                        color = CWTheme.colorScheme.textOnFill,
                        letterSpacing = 2.sp
                    ),
                    modifier = Modifier.padding(start = CWTheme.dim.space8dp),
                )
            }
            LatestBook(book = book)
            // The button is hidden when the book has no other stores and no galnorexStore, so
            // the dialog can only be opened with at least one store present.
            if (book.otherStores.isNotEmpty() || book.galnorexStore != null) {
                ShadowedFullWidthButton(
                    onClick = {
                        showChooseStoreDialog = true
                    },
                    modifier = Modifier.padding(
                        start = CWTheme.dim.space32dp,
                        end = CWTheme.dim.space32dp,
                        top = 36.dp
                    )
                ) {
                    Text(text = stringResource(id = R.string.viewer_book_page_choose_store))
                }
            }
            // Only onDismissRequest clears the flag. This page does not close the dialog when a
            // store is clicked; that is left to ChooseStoreDialog or the caller.
            if (showChooseStoreDialog) {
                ChooseStoreDialog(book = book,
                    onDismissRequest = { showChooseStoreDialog = false },
                    onStoreClicked = onStoreClicked)
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun LatestBookPagePreview() {
    // The store callback ignores both arguments, so clicks do nothing in the preview.
    LatestBookPage(bookModelMock(), onStoreClicked = { _, _ -> })
}

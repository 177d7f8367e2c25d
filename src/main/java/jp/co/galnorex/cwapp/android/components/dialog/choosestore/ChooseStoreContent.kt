/*
 * Builds the body of a store-choice dialog for a book. A rounded card in the theme's primary
 * background colour holds a heading and the Stores grid, and a close button sits below the card,
 * all centred in an outer column. A store click passes its uuid and url straight up through
 * onItemClicked. The close button only calls onDismiss, so hiding the dialog is left to the
 * caller.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.TransparentButton
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.book.BookModel

@Composable
internal fun ChooseStoreContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    book: BookModel,
    onItemClicked: (uuid: String, url: String) -> Unit
) {
    // The outer column takes the caller's modifier, so the size that modifier gives decides the
    // space in which the card and the close button are centred.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card pads only its sides and bottom; its top gap comes from the heading's top
        // padding, so changing one spacing means checking the other.
        Column(
            modifier = Modifier
                .background(
                    color = CWTheme.colorScheme.backgroundPrimary,
                    shape = CWTheme.shapes.large
                )
                .padding(
                    start = CWTheme.dim.space20dp,
                    end = CWTheme.dim.space20dp,
                    bottom = CWTheme.dim.space24dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.viewer_after_reading_book_choose_store),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = CWTheme.dim.space24dp,
                        bottom = CWTheme.dim.space12dp
                    ),
                style = CWTheme.typography.headlineS.copy(
                    color = CWTheme.colorScheme.textBody
                )
            )

            // Store clicks are handed on unchanged, so the caller receives exactly the uuid and
            // url pair that each StoreItem reports.
            Stores(
                book = book,
                onItemClicked = onItemClicked
            )
        }

        // The close button sits outside the card at a fixed 120dp width, and its Text applies the
        // modifier that TransparentButton passes into the content lambda.
        TransparentButton(
            modifier = Modifier
                .padding(top = CWTheme.dim.space20dp)
                .width(width = 120.dp),
            onClicked = onDismiss,
            content = { Text(modifier = it, text = stringResource(id = R.string.common_dialog_close)) }
        )
    }
}

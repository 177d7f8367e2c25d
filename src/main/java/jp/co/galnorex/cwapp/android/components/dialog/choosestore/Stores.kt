/*
 * Lays out a book's stores as a two-column grid of StoreItem cells and passes each cell's click to
 * onItemClicked. The list is rebuilt from the book on each composition, and a preview renders it
 * with mock book data.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bookModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.book.BookModel

private const val MAX_ITEM_COLUMN = 2

@Composable
fun Stores(
    book: BookModel,
    modifier: Modifier = Modifier,
    onItemClicked: (uuid: String, url: String) -> Unit
) {
    // When galnorexStore is non-null it always comes first, followed by otherStores in their given
    // order. For example, one galnorexStore and three others make four cells in two full rows. A
    // null galnorexStore with no other stores gives an empty grid.
    val stores = listOfNotNull(book.galnorexStore) + book.otherStores
    // A fixed column count means cells share the width equally, with 12dp gaps both between
    // columns and between rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(MAX_ITEM_COLUMN),
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = CWTheme.dim.space12dp),
        horizontalArrangement = Arrangement.spacedBy(space = CWTheme.dim.space12dp),
        content = {
            items(
                items = stores,
                itemContent = { store ->
                    StoreItem(
                        bookStore = store,
                        onClicked = onItemClicked
                    )
                }
            )
        }
    )
}

/**
 * The preview uses a no-op click handler, so tapping cells in it does nothing.
 */
@MultiDevicePreviews
@Composable
fun StoresPreview() {
    Stores(
        book = bookModelMock(),
        onItemClicked = { _, _ -> }
    )
}

/*
 * Draws one bordered, clickable tile with a store's logo. A click reports the store's purchase URL
 * and a lowercased store code to the caller. The logo comes from an exhaustive when over the store
 * code enum, so every enum entry needs a drawable mapping.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.book.BookStoreCodeModel
import jp.co.galnorex.cwapp.model.book.BookStoreModel

@Composable
fun StoreItem(
    bookStore: BookStoreModel,
    modifier: Modifier = Modifier,
    borderWidth: Dp = 2.dp,
    height: Dp = 50.dp,
    paddingValues: PaddingValues = PaddingValues(7.dp),
    onClicked: (ebookCode: String, storeCode: String) -> Unit,
) {
    // Keyed on onClicked and bookStore, so the same lambda is reused across recompositions until
    // either changes. The code is the enum name lowercased: an entry named A_B gives "a_b".
    val onItemClicked = remember(onClicked, bookStore) {
        { onClicked(bookStore.purchaseUrl, bookStore.code.name.lowercase()) }
    }
    // Modifier order matters. Clickable is outermost, so the whole tile takes taps. The border is
    // drawn at the fixed height, and padding is applied inside it.
    Column(
        modifier = modifier
            .clickable(onClick = onItemClicked)
            .height(height)
            .border(
                border = BorderStroke(borderWidth, CWTheme.colorScheme.border),
                shape = CWTheme.shapes.medium
            )
            .padding(paddingValues),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every logo gets the same description, whichever store it shows.
        Image(
            painter = painterResource(id = codeToStoreImage(bookStore)),
            contentDescription = "store"
        )
    }
}

/**
 * Returns a drawable resource ID. Because the when is returned as an expression, the compiler
 * requires it to cover every enum value.
 */
private fun codeToStoreImage(bookStore: BookStoreModel): Int {
    return when (bookStore.code) {
        BookStoreCodeModel.GALNOREX -> R.drawable.store_book_walker
        BookStoreCodeModel.AMAZON -> R.drawable.store_amazon
        BookStoreCodeModel.PICCOMA -> R.drawable.store_piccoma
        BookStoreCodeModel.LINE_MANGA -> R.drawable.store_line_manga
        BookStoreCodeModel.MECHACOMIC -> R.drawable.store_mecha_comic
        BookStoreCodeModel.COMIC_CMOA -> R.drawable.store_comic_cmoa
        BookStoreCodeModel.RENTA -> R.drawable.store_renta
        BookStoreCodeModel.EBOOK_JAPAN -> R.drawable.store_e_book_japan
        BookStoreCodeModel.BOOK_LIVE -> R.drawable.store_book_live
        BookStoreCodeModel.HONTO -> R.drawable.store_honto
        BookStoreCodeModel.KADOKAWA_STORE -> R.drawable.store_kadokawa
        BookStoreCodeModel.RAKUTEN_BOOKS -> R.drawable.store_rakuten_books
    }
}

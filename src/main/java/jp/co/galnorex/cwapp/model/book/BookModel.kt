package jp.co.galnorex.cwapp.model.book

import androidx.compose.runtime.Stable

/**
 * The GalnoRex store is kept apart from otherStores and may be null; otherStores may be empty.
 */
@Stable
data class BookModel(
    val coverUrl: String?,
    val galnorexStore: BookStoreModel?,
    val otherStores: List<BookStoreModel>
) {
    companion object {
        fun of(
            coverUrl: String?,
            galnorexStore: BookStoreModel?,
            otherStores: List<BookStoreModel>
        ) = BookModel(coverUrl, galnorexStore, otherStores)
    }
}

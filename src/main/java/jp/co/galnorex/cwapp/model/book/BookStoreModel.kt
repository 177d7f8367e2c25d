/*
 * Describes one store selling a book by its code, name and purchase URL; BookModel holds these,
 * and of simply forwards to the constructor.
 */
package jp.co.galnorex.cwapp.model.book

import androidx.compose.runtime.Stable

@Stable
data class BookStoreModel(
    val code: BookStoreCodeModel,
    val name: String,
    val purchaseUrl: String
) {
    companion object {
        fun of(
            code: BookStoreCodeModel,
            name: String,
            purchaseUrl: String
        ) = BookStoreModel(code, name, purchaseUrl)
    }
}

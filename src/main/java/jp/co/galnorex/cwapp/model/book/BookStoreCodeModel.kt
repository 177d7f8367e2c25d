/*
 * Enumerates the stores a book can be bought from, pairing each constant with a fixed lowercase
 * string code kept in a private property.
 */
package jp.co.galnorex.cwapp.model.book

import androidx.compose.runtime.Stable

@Stable
enum class BookStoreCodeModel(
    private val code: String
) {
    GALNOREX("book_walker"),
    AMAZON("amazon"),
    PICCOMA("piccoma"),
    LINE_MANGA("line_manga"),
    MECHACOMIC("mechacomic"),
    COMIC_CMOA("comic_cmoa"),
    RENTA("renta"),
    EBOOK_JAPAN("ebook_japan"),
    BOOK_LIVE("book_live"),
    HONTO("honto"),
    KADOKAWA_STORE("kadokawa_store"),
    RAKUTEN_BOOKS("rakuten_books"),
}

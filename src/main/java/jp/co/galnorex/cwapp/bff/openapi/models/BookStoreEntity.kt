/*
 * Holds one store listing for a book as decoded by kotlinx.serialization: a store code plus its
 * link and display name, with the code read from snake_case strings.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookStoreEntity(
    val code: Code,
    val url: String,
    val name: String,
) {
    @Serializable
    enum class Code(val value: String) {
        /**
         * The constant name galnoRex differs from its wire name; each value repeats its serial
         * name, so keep both in step when adding a code.
         */
        @SerialName("book_walker")
        galnoRex("book_walker"),

        @SerialName("amazon")
        amazon("amazon"),

        @SerialName("piccoma")
        piccoma("piccoma"),

        @SerialName("line_manga")
        lineManga("line_manga"),

        @SerialName("mechacomic")
        mechacomic("mechacomic"),

        @SerialName("comic_cmoa")
        comicCmoa("comic_cmoa"),

        @SerialName("renta")
        renta("renta"),

        @SerialName("ebook_japan")
        ebookJapan("ebook_japan"),

        @SerialName("book_live")
        bookLive("book_live"),

        @SerialName("honto")
        honto("honto"),

        @SerialName("kadokawa_store")
        kadokawaStore("kadokawa_store"),

        @SerialName("rakuten_books")
        rakutenBooks("rakuten_books"),
    }
}

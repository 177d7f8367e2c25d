/*
 * Produces the serializer for BookStoreEntity.Code, giving each store entry a fixed wire string,
 * from book_walker to rakuten_books.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

class BookStoreCodeSerializerFactory : () -> KSerializer<BookStoreEntity.Code> {
    /**
     * The twelve names and the twelve null annotation slots are paired with values() by position,
     * so adding or reordering an enum entry needs the same change in both arrays.
     */
    override fun invoke(): KSerializer<BookStoreEntity.Code> =
        createAnnotatedEnumSerializer(
            "jp.co.galnorex.cwapp.bff.openapi.models.BookStoreEntity.Code",
            BookStoreEntity.Code.values(),
            arrayOf("book_walker", "amazon", "piccoma", "line_manga", "mechacomic", "comic_cmoa", "renta", "ebook_japan", "book_live", "honto", "kadokawa_store", "rakuten_books"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null, null, null, null, null),
            null,
        )

    companion object {
        val instance = BookStoreCodeSerializerFactory()
    }
}

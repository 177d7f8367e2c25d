/*
 * Converts book API entities into book models: each store entity becomes a BookStoreModel, with
 * its code enum translated one-to-one and its url exposed as purchaseUrl.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.BookEntity
import jp.co.galnorex.cwapp.bff.openapi.models.BookStoreEntity
import jp.co.galnorex.cwapp.model.book.BookModel
import jp.co.galnorex.cwapp.model.book.BookStoreCodeModel
import jp.co.galnorex.cwapp.model.book.BookStoreModel

/**
 * A missing galnorexStore maps to null. otherStores keeps its order and may be empty.
 */
internal fun BookEntity.toBookModel(): BookModel {
    val galnorexBookStore = this.galnorexStore?.toBookStoreModel()
    val otherStoreList = this.otherStores.map { it.toBookStoreModel() }

    return BookModel.of(
        coverUrl = this.coverImageUrl,
        galnorexStore = galnorexBookStore,
        otherStores = otherStoreList,
    )
}

/**
 * The when is an expression over every constant, so adding a code to BookStoreEntity.Code stops
 * compiling until it gets a mapping here.
 */
internal fun BookStoreEntity.Code.toBookStoreCodeModel(): BookStoreCodeModel {
    return when (this) {
        BookStoreEntity.Code.bookLive -> BookStoreCodeModel.BOOK_LIVE
        BookStoreEntity.Code.galnoRex -> BookStoreCodeModel.GALNOREX
        BookStoreEntity.Code.amazon -> BookStoreCodeModel.AMAZON
        BookStoreEntity.Code.piccoma -> BookStoreCodeModel.PICCOMA
        BookStoreEntity.Code.lineManga -> BookStoreCodeModel.LINE_MANGA
        BookStoreEntity.Code.mechacomic -> BookStoreCodeModel.MECHACOMIC
        BookStoreEntity.Code.comicCmoa -> BookStoreCodeModel.COMIC_CMOA
        BookStoreEntity.Code.renta -> BookStoreCodeModel.RENTA
        BookStoreEntity.Code.ebookJapan -> BookStoreCodeModel.EBOOK_JAPAN
        BookStoreEntity.Code.honto -> BookStoreCodeModel.HONTO
        BookStoreEntity.Code.kadokawaStore -> BookStoreCodeModel.KADOKAWA_STORE
        BookStoreEntity.Code.rakutenBooks -> BookStoreCodeModel.RAKUTEN_BOOKS
    }
}

/**
 * Serves both the single galnorexStore and each entry of otherStores, so a change here affects
 * both.
 */
internal fun BookStoreEntity.toBookStoreModel(): BookStoreModel {
    return BookStoreModel.of(
        code = this.code.toBookStoreCodeModel(),
        name = this.name,
        purchaseUrl = this.url,
    )
}

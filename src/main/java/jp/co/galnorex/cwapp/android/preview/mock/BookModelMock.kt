/*
 * Builds a sample book with a main store plus one other store for each remaining store code;
 * otherStoresMock supplies that second part and can also be called alone.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.book.BookModel
import jp.co.galnorex.cwapp.model.book.BookStoreCodeModel
import jp.co.galnorex.cwapp.model.book.BookStoreModel

/**
 * The main store is always GALNOREX, and otherStoresMock filters that code out, so it never
 * appears twice.
 */
fun bookModelMock(): BookModel {
    return BookModel.of(
        coverUrl = "https://placehold.jp/d411b1/ffffff/500x700.png",
        galnorexStore = BookStoreModel.of(
            code = BookStoreCodeModel.GALNOREX,
            name = "MAIN STORE",
            purchaseUrl = "https://store.example"
        ),
        otherStores = otherStoresMock(),
    )
}

/**
 * Walks the store-code enum in declaration order, skips the main code and uses each constant's
 * name as the store name, so N codes give N−1 stores, all with the same purchase URL.
 */
fun otherStoresMock(): List<BookStoreModel> {
    return buildList {
        BookStoreCodeModel
            .entries
            .filter {
                it != BookStoreCodeModel.GALNOREX
            }.forEach { storeCode ->
                add(
                    BookStoreModel.of(
                        code = storeCode,
                        name = storeCode.name,
                        purchaseUrl = "https://store.example",
                    )
                )
            }
    }
}

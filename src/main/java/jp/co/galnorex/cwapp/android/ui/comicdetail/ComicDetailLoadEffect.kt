package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore

import kotlin.Lazy

@Suppress("unused")
private class ComicDetailLoadEffect(private val store: ComicDetailStore,
                 private val comicCode: String,
                 private val loader: Lazy<ComicDetailLoader>
) {
    suspend operator fun invoke() {
        // The loader is created on first use, and its result is dispatched without changes.
        val action = loader.value.load(comicCode)
        store.dispatch(action)
    }
}

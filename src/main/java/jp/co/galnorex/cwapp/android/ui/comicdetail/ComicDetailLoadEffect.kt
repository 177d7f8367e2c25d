/*
 * Loads a comic's details: each call asks the lazily built action creator for a load action for
 * the fixed comic code, then dispatches it to the store.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.comicdetail.ComicDetailActionCreator
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore

import kotlin.Lazy

internal class ComicDetailLoadEffect(private val store: ComicDetailStore,
                 private val comicCode: String,
                 private val loader: Lazy<ComicDetailActionCreator>
) {
    suspend operator fun invoke() {
        val action = loader.value.load(comicCode)
        store.dispatch(action)
    }
}

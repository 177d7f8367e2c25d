/*
 * A suspend function object that, when run, builds the genre list load action and dispatches it to
 * the genre list store.
 */
package jp.co.galnorex.cwapp.android.ui.list

import jp.co.galnorex.cwapp.genrelist.GenreListActionCreator
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import kotlinx.coroutines.CoroutineScope

// 初回表示時にジャンル一覧の読み込みを発行する
internal class GenreListLoadEffect(
    private val store: GenreListStore,
    private val actionCreator: Lazy<GenreListActionCreator>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The action creator is a Lazy, so it is resolved on the first invoke.
        val action = actionCreator.value.load()
        store.dispatch(action)
    }
}

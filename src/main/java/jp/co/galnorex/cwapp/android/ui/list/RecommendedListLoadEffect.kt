/*
 * Loads the recommended-comic list only while its status is still before initialization, so
 * running the effect again after the status has moved on dispatches nothing. The action creator is
 * resolved only when a load is actually dispatched.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListActionCreator
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListState
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListStore
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

class RecommendedListLoadEffect(
    private val store: RecommendedComicListStore,
    private val listState: State<RecommendedComicListState>,
    private val actionCreatorLazy: Lazy<RecommendedComicListActionCreator>
) {
    suspend operator fun invoke() {
        if (listState.value.status.isBeforeInitialize()) {
            store.dispatch(actionCreatorLazy.value.load())
        }
    }
}

/*
 * Builds the asynchronous action that loads recommendations: a flow that signals loading, looks up
 * the preferred categories, fetches recommended comics for them and emits the result.
 */
package jp.co.galnorex.cwapp.recommendation

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetPreferredComicCategories
import jp.co.galnorex.cwapp.usecase.GetRecommendedComics
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecommendedComicListActionCreator(
    private val _getRecommendedComics: GetRecommendedComics,
    private val _getPreferredComicCategories: GetPreferredComicCategories
) {

    fun load(): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(RecommendedComicListAction.Loading)
            // Categories are fetched first because they are the input to the recommendation
            // lookup; nothing here catches failures, so an exception ends the flow after Loading
            // and Data is never emitted.
            val categories = _getPreferredComicCategories.execute(None)

            val comics = _getRecommendedComics.execute(categories)
            emit(RecommendedComicListAction.Data(comics))
        }
    }
}

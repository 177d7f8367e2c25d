/*
 * Builds asynchronous actions that fetch one page of ranking comics for a category and emit
 * Loading before the result. Both call the same use case: load always requests offset 0 and yields
 * Refresh, while loadMore passes the caller's offset through unchanged and yields LoadMore.
 */
package jp.co.galnorex.cwapp.ranking.list

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetRankingComics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RankingListActionCreator(
    private val _getRankingComics: GetRankingComics
) {
    fun load(category: RankingCategoryModel) = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(RankingListAction.Loading)

            val new = _getRankingComics.execute(
                GetRankingComics.requestPagination(category, 0)
            )
            emit(RankingListAction.Refresh(new))
        }
    }

    fun loadMore(category: RankingCategoryModel, offset: Int) = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(RankingListAction.Loading)

            val new = _getRankingComics.execute(
                GetRankingComics.requestPagination(category, offset)
            )
            emit(RankingListAction.LoadMore(new))
        }
    }
}

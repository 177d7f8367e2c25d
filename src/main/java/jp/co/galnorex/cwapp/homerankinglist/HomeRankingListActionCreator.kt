/*
 * Builds an async action for one ranking category whose flow emits Loading, runs a limited ranking
 * request through the use case, then emits Data with the comics. The store runs this flow through
 * its middleware.
 */
package jp.co.galnorex.cwapp.homerankinglist

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetRankingComics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeRankingListActionCreator(
    private val _getRankingComics: GetRankingComics
) {

    fun load(category: RankingCategoryModel): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(HomeRankingListAction.Loading)
            val request = GetRankingComics.requestLimited(category)
            val comics = _getRankingComics.execute(request)
            emit(HomeRankingListAction.Data(comics))
        }
    }
}

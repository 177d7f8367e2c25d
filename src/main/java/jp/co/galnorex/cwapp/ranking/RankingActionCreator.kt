/*
 * Builds an AsyncAction whose flow emits Loading, fetches all ranking categories without input,
 * then emits Data with them.
 */
package jp.co.galnorex.cwapp.ranking

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetRankingCategories
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * [Action]生成
 */
class RankingActionCreator(
    internal val _getRankingCategories: GetRankingCategories,
) {
    fun load(): AsyncAction = object : AsyncAction {
        // Nothing runs until the returned flow is collected, and each collection repeats the
        // fetch.
        override fun execute(): Flow<Action> = flow {
            emit(RankingAction.Loading)
            val data = _getRankingCategories.execute(None)
            emit(RankingAction.Data(data))
        }
    }
}

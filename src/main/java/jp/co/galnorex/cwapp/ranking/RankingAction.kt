/*
 * The three ranking actions the reducer handles: a loading marker, the fetched categories, and a
 * failure carrying the action that caused it.
 */
package jp.co.galnorex.cwapp.ranking

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.redux.Action

sealed class RankingAction: Action {
    data object Loading: RankingAction()
    data class Data(val rankingCategories: List<RankingCategoryModel>): RankingAction()
    data class Error(val error: AppError, val action: Action): RankingAction()
}

/*
 * Holds a request status plus the loaded categories, which stay empty until a Data action arrives.
 */
package jp.co.galnorex.cwapp.ranking

import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class RankingState(
    override val status: Status,
    val rankingCategories: List<RankingCategoryModel> = emptyList()
) : State

/*
 * Holds the list's load status and the comics currently shown. Reducer copies replace it.
 */
package jp.co.galnorex.cwapp.homerankinglist

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class HomeRankingListState(
    override val status: Status,
    val comics: List<ComicOverviewModel>
) : State

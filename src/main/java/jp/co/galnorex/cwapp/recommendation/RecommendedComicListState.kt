/*
 * Immutable screen state: the load status plus the comics, empty until the first Data action
 * arrives.
 */
package jp.co.galnorex.cwapp.recommendation

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class RecommendedComicListState(
    override val status: Status,
    val comics: List<ComicOverviewModel> = emptyList(),
) : State

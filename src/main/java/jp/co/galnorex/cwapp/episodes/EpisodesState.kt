/*
 * Holds the episodes screen state: status, comic title, episode count, tab flag, page ranges and
 * sort order, which EpisodesReducer replaces by copying on each action.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class EpisodesState(
    override val status: Status,
    val comicTitle: String? = null,
    val totalCount: Int = 0,
    val showTabs: Boolean = false,
    val pages: List<EpisodesPageModel> = emptyList(),
    val sort: EpisodeSortOrderModel = EpisodeSortOrderModel.ASC
) : State

/*
 * Holds the rental list screen state for PagedState: request status, fetched episodes, whether
 * more pages exist, and the hasUpdate flag.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.Status

data class RentalState(
    override val status: Status,
    val hasUpdate: Boolean = false,
    override val hasNextPage: Boolean,
    override val pagedList: List<RentalEpisodeHeadLineModel>
) : PagedState<RentalEpisodeHeadLineModel>

/*
 * Immutable snapshot of the ranking screen: request status, whether another page may be fetched,
 * and the comics loaded so far.
 */
package jp.co.galnorex.cwapp.ranking.list

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.Status

data class RankingListState(
    override val status: Status,
    override val hasNextPage: Boolean,
    override val pagedList: List<ComicOverviewModel>
) : PagedState<ComicOverviewModel>

/*
 * Immutable state held by FollowStore: load status, an update flag that defaults to false, the
 * next-page flag and the loaded comic list.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.Status

data class FollowState(
    override val status: Status,
    val hasUpdate: Boolean = false,
    override val hasNextPage: Boolean,
    override val pagedList: List<ComicStockModel>
) : PagedState<ComicStockModel>

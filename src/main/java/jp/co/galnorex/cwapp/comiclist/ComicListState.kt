/*
 * Immutable snapshot of the comic list: request status, whether another page is expected, and the
 * items loaded so far.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.Status

data class ComicListState(
    override val status: Status,
    override val hasNextPage: Boolean,
    override val pagedList: List<ComicOverviewModel>,
) : PagedState<ComicOverviewModel>

/*
 * Reducer that maps each ComicListAction to a copy of ComicListState. Only Refresh and LoadMore
 * touch the list, and both set hasNextPage from the page just received rather than from the whole
 * list.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.pagedsource.addNextPage
import jp.co.galnorex.cwapp.pagedsource.hasNextPage
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object ComicListReducer : Reducer<ComicListAction, ComicListState> {
    override fun reduce(action: ComicListAction, state: ComicListState): ComicListState =
        when (action) {
            is ComicListAction.Loading -> {
                state.copy(
                    status = Status.Processing
                )
            }
            is ComicListAction.Error -> {
                state.copy(
                    status = Status.Failure(action.error, action.action)
                )
            }
            is ComicListAction.Refresh -> {
                // Replaces the whole list, so earlier pages are dropped.
                state.copy(
                    status = Status.Success,
                    hasNextPage = action.data.hasNextPage(),
                    pagedList = action.data,
                )
            }
            is ComicListAction.LoadMore -> {
                // Appends the new page to the current list, passing comicId as the key for
                // addNextPage.
                val list = state.pagedList.addNextPage(action.data) { it.comicId }
                state.copy(
                    status = Status.Success,
                    hasNextPage = action.data.hasNextPage(),
                    pagedList = list,
                )
            }
        }
}

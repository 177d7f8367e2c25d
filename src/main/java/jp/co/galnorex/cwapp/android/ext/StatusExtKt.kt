/*
 * Derives paging decisions and UI view state from PagedState and PagedViewState.
 */
package jp.co.galnorex.cwapp.android.ext

import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.pagedsource.ext.pagedViewState
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.isNotError

fun <T> PagedState<T>.canLoadNextPage(): Boolean {
    // A next page is allowed only when one exists, nothing is loading and the status is not an
    // error, so an error stops further paging.
    return hasNextPage && !status.isLoading() && status.isNotError()
}

fun PagedViewState.compositePullRefresh(isRefresh: Boolean): PagedViewState {
    // While isRefresh is true, first-page loading becomes EMPTY and a list with a next page
    // becomes LIST_LOADED. Other states pass through unchanged.
    return if (this == PagedViewState.LOADING_FIRST_PAGE && isRefresh) {
        PagedViewState.EMPTY
    } else if (this == PagedViewState.LIST_HAS_NEXT_PAGE && isRefresh) {
        PagedViewState.LIST_LOADED
    } else {
        this
    }
}

/**
 * Combines pagedViewState() with the raw status.
 */
fun <T> PagedState<T>.pagedListState(): PagedListState =
    PagedListState(
        viewState = pagedViewState(),
        status = status,
    )

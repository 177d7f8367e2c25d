/*
 * Maps a paged Redux state onto one of six screen states by combining the request status with
 * whether the list is empty and with the hasNextPage flag.
 */
package jp.co.galnorex.cwapp.pagedsource.ext

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.ext.isError
import jp.co.galnorex.cwapp.redux.ext.isLoading
import jp.co.galnorex.cwapp.redux.ext.isSucceed

@Stable
enum class PagedViewState {
    LIST_LOADED,
    LIST_HAS_NEXT_PAGE,
    EMPTY,
    LOADING_FIRST_PAGE,
    FAILED_FIRST_LOAD,
    FAILED_LOAD_MORE,
}

fun <T> PagedState<T>.pagedViewState(): PagedViewState {
    // The branches do not overlap; any status that isSucceed, isLoading and isError all reject
    // falls to else and is shown as LOADING_FIRST_PAGE.
    return when {
        this.status.isSucceed() && this.pagedList.isEmpty() -> PagedViewState.EMPTY
        this.status.isSucceed() && this.pagedList.isNotEmpty() && this.hasNextPage ->
            PagedViewState.LIST_HAS_NEXT_PAGE

        this.status.isSucceed() && this.pagedList.isNotEmpty() && !this.hasNextPage ->
            PagedViewState.LIST_LOADED

        this.status.isLoading() && this.pagedList.isEmpty() -> PagedViewState.LOADING_FIRST_PAGE
        // A load in progress over a non-empty list reports the same state as a loaded list with
        // more pages.
        this.status.isLoading() && this.pagedList.isNotEmpty() -> PagedViewState.LIST_HAS_NEXT_PAGE
        this.status.isError() && this.pagedList.isEmpty() -> PagedViewState.FAILED_FIRST_LOAD
        this.status.isError() && this.pagedList.isNotEmpty() -> PagedViewState.FAILED_LOAD_MORE
        else -> PagedViewState.LOADING_FIRST_PAGE
    }
}

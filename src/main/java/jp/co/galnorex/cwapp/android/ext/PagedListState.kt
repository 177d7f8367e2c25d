/*
 * Pairs a paged list's derived view state with its status, marked @Stable for Compose.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.redux.Status

@Stable
data class PagedListState(
    val viewState: PagedViewState,
    val status: Status,
)

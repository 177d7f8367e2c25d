/*
 * Draws the footer of a paged lazy list from its view state. It shows a progress indicator while a
 * next page is expected. It shows an error view whose retry passes the failed action to onRetry.
 * Both checks read listState, while the retry reads the status from state when the button is
 * tapped.
 */
package app.ui.pagedlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.components.pagedlist.PagedErrorView
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isError

@Composable
internal fun LazyItemScope.PagedStateListItem(
    modifier: Modifier,
    state: PagedListState,
    onRetry: (Action) -> Unit,
    listState: State<PagedViewState>
) {
    // show loading more indicator
    if (listState.value == PagedViewState.LIST_HAS_NEXT_PAGE) {
        val spaceMedium = CWTheme.getDim().space24dp
        ProgressView(
            modifier.padding(vertical = spaceMedium),
            Alignment.TopCenter
        )
    }
    // show retry button
    if (listState.value == PagedViewState.FAILED_LOAD_MORE) {

        PagedErrorView(onRetry = {
            val status = state.status
            if (status.isError) {
                // A tap does nothing unless the status is an error; the cast assumes isError
                // implies Status.Failure, whose stored action goes to onRetry unchanged.
                onRetry((status as Status.Failure).action)
            }
        })
    }
}

/*
 * Starts the viewer's first load, calling onLoad only while the viewer status is still before
 * initialization.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize
import jp.co.galnorex.cwapp.viewer.ViewerState

private suspend fun <T> InitialViewerStateEffect(
    onLoad: (epId: T, isRefresh: Boolean, showSideEffect: Boolean) -> Unit,
    loadingState: MutableState<T>,
    viewerState: State<ViewerState>,
) {
    if (viewerState.value.status.isBeforeInitialize()) {
        // Passes the held id with the refresh and side-effect flags both set.
        onLoad(loadingState.value, true, true)
    }
}

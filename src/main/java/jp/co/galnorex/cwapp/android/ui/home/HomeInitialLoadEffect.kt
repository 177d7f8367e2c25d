/*
 * Dispatches the home load action only while the home status is still before initialization, so
 * calls after loading has started dispatch nothing.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.home.HomeActionCreator
import jp.co.galnorex.cwapp.home.HomeState
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

class HomeInitialLoadEffect(
    private val homeStore: HomeStore,
    private val homeState: State<HomeState>,
    private val loadActionLazy: Lazy<HomeActionCreator>,
) {

    suspend fun invoke() {
        if (homeState.value.status.isBeforeInitialize()) {
            // The lazy action creator is first resolved here, on the first call that passes the
            // status check.
            homeStore.dispatch(loadActionLazy.value.load())
        }
    }
}

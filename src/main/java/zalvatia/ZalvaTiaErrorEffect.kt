/*
 * When invoked inside a CoroutineScope, reads the paged list state once and, if loading more items
 * failed, shows a network-error snackbar through the main screen binder.
 */
package zalvatia

import android.content.Context
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import kotlinx.coroutines.CoroutineScope

/**
 * 追加読み込みに失敗した場合にネットワークエラーのスナックバーを表示するEffectです
 */
class ZalvaTiaErrorEffect(
    private val binder: MainScreenBinder, private val context: Context, private val state: State<PagedListState>,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Only FAILED_LOAD_MORE triggers the message; every other view state shows nothing.
        if (state.value.viewState == PagedViewState.FAILED_LOAD_MORE) {
            binder.showSnackbar(context.getString(R.string.app_error_network_error))
        }
    }
}

/*
 * Shows a network error snackbar when the rental list's paged view state reports a failed
 * load-more. Any other paged view state shows nothing.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import android.content.Context

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.pagedsource.ext.pagedViewState
import jp.co.galnorex.cwapp.cyvoria.rental.RentalState

/**
 * レンタル画面の追加読み込みエラー発生時のエフェクト
 * 実行条件：レンタル一覧の追加読み込みエラーが発生
 * 実行内容：Snackbarを表示
 */
internal class RentalLoadMoreErrorEffect(
    private val binder: MainScreenBinder,
    private val context: Context,
    private val state: State<RentalState>,
) {
    suspend fun run() {
        // The current value is read on every run, so the snackbar appears again on each call while
        // the state stays failed.
        if (state.value.pagedViewState() == PagedViewState.FAILED_LOAD_MORE) {
            binder.showSnackbar(
                context.getString(R.string.app_error_network_error),
            )
        }
    }
}

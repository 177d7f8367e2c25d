/*
 * Calls the given callback when the rental status counts as loaded, and does nothing for any other
 * status.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.cyvoria.rental.RentalState

import jp.co.galnorex.cwapp.redux.ext.isLoaded

/**
 * レンタル画面が読み込み完了時のエフェクト
 * 実行条件：レンタル画面の読み込みが完了
 * 実行内容：受け取った読み込み完了の処理を実行
 */
internal class RentalLoadedEffect(
    private val onLoaded: () -> Unit,
    private val state: State<RentalState>,
) {
    suspend fun run() {
        // This is checked again on every run, so the callback can fire more than once.
        if (state.value.status.isLoaded()) {
            onLoaded()
        }
    }
}

/*
 * Runs the rental list load when the screen needs data, by dispatching the action creator's load
 * action to the store.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.cyvoria.rental.RentalActionCreator
import jp.co.galnorex.cwapp.cyvoria.rental.RentalState
import jp.co.galnorex.cwapp.redux.ext.isBeforeInitialize

/**
 * レンタル一覧のロード処理を実行するエフェクト
 * 実行内容：更新ありの状態、または初期化前の状態の場合にロード実行
 */
internal class RentalInitialLoadEffect(
    private val store: RentalStore,
    private val state: State<RentalState>,
    private val loader: Lazy<RentalActionCreator>,
) {
    suspend fun run() {
        // 更新ありの状態、または読み込み前の状態
        if (state.value.hasUpdate || state.value.status.isBeforeInitialize()) {
            // The action creator is resolved only here, so it is never built when neither
            // condition holds.
            store.dispatch(loader.value.load())
        }
    }
}

/*
 * Dispatches the rental load action when the flag given at construction is true.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.cyvoria.rental.RentalActionCreator

/**
 * レンタル画面のリフレッシュ処理を実行するエフェクト
 * 実行条件：受け取ったフラグがtrueのとき
 * 実行内容：レンタル一覧のロード実行
 */
internal class RentalRefreshEffect(
    private val shouldLoad: Boolean,
    private val store: RentalStore,
    private val loader: Lazy<RentalActionCreator>,
) {
    suspend fun run() {
        // The flag is fixed for each instance, so changing it needs a new effect.
        if (shouldLoad) {
            store.dispatch(loader.value.load())
        }
    }
}

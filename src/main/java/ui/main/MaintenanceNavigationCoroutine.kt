/*
 * Reads the current server status once per call and navigates to the maintenance screen only when
 * the status is the Maintenance variant.
 */
package ui.main

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.model.ServerStatusModel

// このファイルはCwApp内のメンテナンスナビゲーションコルーチンラムダを収容する
// invoke → サーバー状態がメンテナンス中の場合にメンテナンス画面へナビゲートするコルーチンラムダ
internal class MaintenanceNavigationCoroutine(
    private val navigator: AppNavigator,
    private val serverStatusState: State<ServerStatusModel>,
) {

    suspend operator fun invoke() {
        val model = serverStatusState.value
        // The smart cast lets the Maintenance model itself be handed to the navigator.
        if (model is ServerStatusModel.Maintenance) {
            navigator.navigateToMaintenance(model)
        }
    }
}

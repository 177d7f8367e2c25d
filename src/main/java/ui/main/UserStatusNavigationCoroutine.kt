/*
 * Checks the current user status once per call and sends the user to the error screen for any
 * value other than NO_PROBLEM.
 */
package ui.main

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.model.user.UserStatusModel

// このファイルはCwApp内のユーザー状態ナビゲーションコルーチンラムダを収容する
// invoke → ユーザー状態が NO_PROBLEM 以外の場合にユーザーエラー画面へナビゲートするコルーチンラムダ
internal class UserStatusNavigationCoroutine(
    private val navigator: AppNavigator,
    private val userStatusState: State<UserStatusModel>,
) {

    suspend operator fun invoke() {
        if (userStatusState.value != UserStatusModel.NO_PROBLEM) {
            // The state is read again rather than cached, so the value passed is the one current
            // at this call.
            navigator.navigateToUserError(userStatusState.value)
        }
    }
}

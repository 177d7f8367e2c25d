/*
 * Registers the token held in tokenState through a lazily created RegisterFcmToken use case, and
 * returns quietly when no token is present yet.
 */
package ui.main

import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.errorhandler.withAppErrorHandling
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken
import kotlinx.coroutines.CoroutineScope

// このファイルはCwApp内のFCMトークン登録コルーチンラムダを収容する
// invoke → tokenState のトークンを登録する（失敗は無視する）コルーチンラムダ
internal class RegisterFcmTokenCoroutine(
    private val tokenState: MutableState<String?>,
    private val registerFcmTokenLazy: Lazy<RegisterFcmToken>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val token = tokenState.value ?: return
        // runCatching swallows any exception from the call and its result is discarded, so a
        // failed registration never reaches the caller.
        scope.runCatching {
            registerFcmTokenLazy.value.withAppErrorHandling(
                RegisterFcmToken.RegisterFcmTokenRequest(token)
            )
        }
    }
}

/*
 * Maps account status codes from the server to states the app can branch on.
 */
package jp.co.galnorex.cwapp.model.user

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

@Stable
@Serializable
enum class UserStatusModel(val code: String) {
    ALREADY_WITHDRAW("already_withdraw"), // 退会済み
    ALREADY_WITHDRAW_BY_MIGRATE("already_withdraw_by_migrate"), // 引っ越し元が退会済み
    ACCOUNT_SUSPEND("account_banned"), // アカウントが一時停止状態
    ACCOUNT_MIGRATING("account_migrating"), // 引っ越し中
    NO_PROBLEM(""); // 問題なし
    companion object {
        /**
         * An unknown code falls back to NO_PROBLEM, whose own code is empty; "account_banned"
         * gives ACCOUNT_SUSPEND.
         */
        fun of(code: String): UserStatusModel = UserStatusModel.entries.firstOrNull {
            it.code == code
        } ?: NO_PROBLEM
    }
}

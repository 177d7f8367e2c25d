package jp.co.galnorex.cwapp.android.ext

import com.google.accompanist.permissions.PermissionStatus

/**
 * [PermissionStatus]の状態からパーミッションのリクエストを起動すべきかを返す
 *
 * @return true: パーミッションのダイアログ表示、 false: リクエストだけ発行してダイアログ表示はユーザ操作に委ねる
 */
fun PermissionStatus.shouldLaunchPermissionRequest(): Boolean {
    // True only for Denied without a rationale. Granted, and Denied with a rationale, both give
    // false.
    return when (this) {
        PermissionStatus.Granted -> false // 許可済みの場合はなにもしない
        // 許可されていないが、今後表示しないのチェックボックスが表示されない場合はダイアログを表示する
        // Denied is前提で呼び出されているので注意
        is PermissionStatus.Denied -> !shouldShowRationale
        // それ以外の場合は、ダイアログは不要
        else -> false
    }
}

/*
 * Supplies PermissionState values to Compose. The notification permission is tracked and requested
 * only on Android 13 (TIRAMISU) and later, where POST_NOTIFICATIONS exists. Older versions get a
 * state that is always Granted.
 */
package jp.co.galnorex.cwapp.android.ext

import android.Manifest
import android.os.Build

import androidx.compose.runtime.Composable

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@Composable
fun rememberEmptyPermissionState(): PermissionState {
    return EmptyPermissionState("", PermissionStatus.Granted)
}

@Composable
fun rememberNotificationPermissionState(): PermissionState =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    } else {
        rememberEmptyPermissionState()
    }

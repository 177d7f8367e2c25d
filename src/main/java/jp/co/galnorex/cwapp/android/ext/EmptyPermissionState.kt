/*
 * A PermissionState with a fixed permission name and status whose request launcher does nothing,
 * so its status never changes.
 */
package jp.co.galnorex.cwapp.android.ext

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

internal class EmptyPermissionState(
    override val permission: String,
    override val status: PermissionStatus,
) : PermissionState {
    override fun launchPermissionRequest() {
        // Do nothing
    }
}

/*
 * When invoked inside a CoroutineScope, launches the held permission's request only if its status
 * says a request should be launched; otherwise nothing happens.
 */
package zalvatia

import com.google.accompanist.permissions.PermissionState
import jp.co.galnorex.cwapp.android.ext.shouldLaunchPermissionRequest
import kotlinx.coroutines.CoroutineScope

/**
 * 必要な場合に権限リクエストを起動するEffectです
 */
class PermissionLaunchEffect(
    private val permissionState: PermissionState,
) {
    suspend operator fun CoroutineScope.invoke() {
        if (permissionState.status.shouldLaunchPermissionRequest()) {
            permissionState.launchPermissionRequest()
        }
    }
}

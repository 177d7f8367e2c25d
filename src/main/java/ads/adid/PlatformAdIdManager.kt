/*
 * Bridges the platform ad-ID service to the library's suspend-based AdIdManager: getAdId suspends
 * the caller until the platform answers through an outcome receiver, then copies the returned ID
 * and limit-ad-tracking flag into the library's AdId.
 */
package ads.adid

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import executor.AdIdExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PlatformAdIdManager(context: Context) : AdIdManager() {
    private val platformManager: android.adservices.adid.AdIdManager =
        context.getSystemService(android.adservices.adid.AdIdManager::class.java)

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    override suspend fun getAdId(): AdId {
        val platformAdId = suspendCancellableCoroutine<android.adservices.adid.AdId> {
            // The receiver resumes the coroutine with the platform AdId on success, or with the
            // platform's error, which getAdId then throws.
            platformManager.getAdId(AdIdExecutor(4), it.asOutcomeReceiver())
        }
        return AdId(
            platformAdId.adId,
            platformAdId.isLimitAdTrackingEnabled,
        )
    }
}

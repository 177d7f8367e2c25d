/*
 * Turns Lifecycle events into AdView calls inside a DisposableEffect: resume, pause and destroy go
 * to the ad, and the observer is added when the effect starts and removed on disposal.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.google.android.gms.ads.AdView

private fun AdViewLifecycleEffect(
    lifecycle: Lifecycle,
    adView: AdView
): DisposableEffectScope.() -> DisposableEffectResult = {
    // AdView lifecycle management
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> adView.resume()
            Lifecycle.Event.ON_PAUSE -> adView.pause()
            Lifecycle.Event.ON_DESTROY -> {
                adView.destroy()
            }
            else -> {}
        }
    }

    lifecycle.addObserver(lifecycleObserver)

    onDispose {
        // Without this removal, a lifecycle that outlives the composition would keep calling into
        // this AdView.
        lifecycle.removeObserver(lifecycleObserver)
    }
}

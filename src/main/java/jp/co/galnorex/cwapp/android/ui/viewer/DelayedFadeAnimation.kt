/*
 * Waits one second, then animates the value down to 0 over 500 ms, suspending until the animation
 * ends or the coroutine is cancelled.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun DelayedFadeAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    // with one second delay
    delay(1000)
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 500)
    )
}

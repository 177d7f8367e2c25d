/*
 * Leaves the animated alpha unchanged for 1500 ms, then fades it to zero over 500 ms.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

import kotlinx.coroutines.delay

internal suspend fun HideAfterDelayEffect(alpha: Animatable<Float, *>) {
    delay(1500)
    alpha.animateTo(0f, animationSpec = tween(500))
}

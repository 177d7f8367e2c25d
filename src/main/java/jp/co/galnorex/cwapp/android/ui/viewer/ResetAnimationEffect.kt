/*
 * Brings the animated value back to 0, either by launching the delayed fade in the given scope,
 * which returns without waiting for the fade, or by snapping to 0 at once.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ResetAnimationEffect(animate: Boolean, scope: CoroutineScope, animatable: Animatable<Float, AnimationVector1D>) {
    if (animate) {
        scope.launch {
            DelayedFadeAnimation(animatable)
        }
    } else {
        animatable.snapTo(0f)
    }
}

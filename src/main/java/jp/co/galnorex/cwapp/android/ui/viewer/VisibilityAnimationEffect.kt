/*
 * Schedules HideAfterDelayEffect on the animatable when the state says visible, and otherwise
 * snaps the alpha straight to 0.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun VisibilityAnimationEffect(
    scope: CoroutineScope,
    animatable: Animatable<Float, AnimationVector1D>,
    state: MutableState<Boolean>
) {
    if (state.value) {
        // The job belongs to the passed scope, not to the caller's coroutine, so this branch
        // returns without waiting for it.
        scope.launch {
            HideAfterDelayEffect(animatable)
        }
    } else {
        animatable.snapTo(0f)
    }
}

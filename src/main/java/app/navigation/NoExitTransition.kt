/*
 * Transition factory that returns ExitTransition.None for any scope, so a destination leaves
 * without animation; the companion holds one shared instance.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

class NoExitTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>) =
        ExitTransition.None

    companion object {
        val instance = NoExitTransition()
    }
}

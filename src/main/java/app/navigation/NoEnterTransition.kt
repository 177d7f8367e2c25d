/*
 * Transition factory that returns EnterTransition.None for any scope, so a destination appears
 * without animation; the companion holds one shared instance.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

class NoEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<*>) = EnterTransition.None

    companion object {
        val instance = NoEnterTransition()
    }
}

package app.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

/**
 * NavHost で使用する「アニメーションなし」の終了トランジション。
 */
val ExitTransitionNone: (AnimatedContentTransitionScope<*>) -> ExitTransition = {
    ExitTransition.None
}
